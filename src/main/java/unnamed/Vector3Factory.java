/*
 * Returns a new three-element float array holding var_x, var_y and var_z.
 */
package unnamed;

public final class Vector3Factory
{
	public static float[] create(float var_x, float var_y, float var_z)
	{
		final float[] var_vec = new float[]{var_x, var_y, var_z};
		return var_vec;
	}
}
