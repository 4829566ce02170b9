// Stand-in for M3G (JSR 184): Game only holds a reference; no 3D renderer is rebuilt.
package javax.microedition.m3g;

public class Graphics3D {
}
