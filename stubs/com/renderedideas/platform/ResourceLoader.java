// Stand-in for the maker's platform library: reads a text resource (a level map) from the jar.
package com.renderedideas.platform;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {
    public static String loadString(String path) throws IOException {
        String resource = path.startsWith("/") ? path : "/" + path;
        InputStream in = ResourceLoader.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("no resource " + resource);
        }
        StringBuffer text = new StringBuffer();
        try {
            byte[] buffer = new byte[1024];
            for (int read; (read = in.read(buffer)) > 0; ) {
                text.append(new String(buffer, 0, read));
            }
        } finally {
            in.close();
        }
        return text.toString();
    }
}
