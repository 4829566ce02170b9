/*
 * Abstract play/stop effect. createPlayer succeeds only when a device-control class is present and
 * LightFlasher can be instantiated; any failure becomes ClassNotFoundException.
 */
package unnamed;

public abstract class Effect 
{
    public abstract void play();

    public abstract void stop();

    public static Effect createPlayer() throws ClassNotFoundException 
    {
    	Class c;
    	
		try 
		{
            Class.forName("com.nokia.mid.ui.DeviceControl");
         
            return (Effect)(c = Class.forName("unnamed.LightFlasher")).newInstance();
        } 
        catch (Exception e) 
        {
        	throw new ClassNotFoundException("No API");
        }
    }
}
