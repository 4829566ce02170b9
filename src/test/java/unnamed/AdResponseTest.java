/*
 * Checks that AdResponse, given format 2 and a video render object, takes clickUrl from
 * action.data and the first beacon from render.notify, and leaves imgUrl and text null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AdResponseTest {
    @Test
    public void aSecondFormatAdOfAnotherRenderTypeIsStillRead() {
        AdResponse ad = new AdResponse("{\"render\":{\"notify\":\"seen\",\"type\":\"video\",\"data\":\"clip\"},"
                + "\"action\":{\"data\":\"open\"}}", 2);
        assertEquals("open", ad.clickUrl);
        assertEquals("seen", ad.beaconList[0]);
        assertNull(ad.imgUrl);
        assertNull(ad.text);
    }
}
