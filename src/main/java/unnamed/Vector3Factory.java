/*
 * Returns a new three-element float array holding x, y and z.
 */
package unnamed;

public final class Vector3Factory
{
	public static float[] create(float x, float y, float z)
	{
		return new float[]{x, y, z};
	}
}
