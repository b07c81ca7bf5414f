/*
 * Pins down how JsonParser reads API answers: which flag means success, where the message lives,
 * and how lists come out of Key.
 */
package app.info.kpgroup.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    @Test
    public void successIsReadFromSuccessResponseOrResult() {
        // success decides whenever present, even against a true response; otherwise response or
        // result being true counts; an answer with none of them, or one that is not a JSON object,
        // fails.
        assertTrue(JsonParser.isSuccessed("{\"success\":true}"));
        assertFalse(JsonParser.isSuccessed("{\"success\":false,\"response\":true}"));
        assertTrue(JsonParser.isSuccessed("{\"response\":true}"));
        assertTrue(JsonParser.isSuccessed("{\"result\":true}"));
        assertFalse(JsonParser.isSuccessed("{\"Msg\":\"none\"}"));
        assertFalse(JsonParser.isSuccessed("-1"));
    }

    @Test
    public void messageIsMsgOrEmpty() {
        // Msg carries the message; without it, or for text that is not JSON, the result is empty,
        // not null.
        assertEquals("No record", JsonParser.getMessage("{\"success\":false,\"Msg\":\"No record\"}"));
        assertEquals("", JsonParser.getMessage("{\"success\":false}"));
        assertEquals("", JsonParser.getMessage("-1"));
    }

    @Test
    public void listIsReadFromKeyAndEmptyWithoutIt() {
        // Items come from the Key array, and a field missing from an item reads as empty; an
        // answer without Key gives an empty list, not null.
        ArrayList<JSONObjectArticalList> list = JsonParser.getArticalsDetails(
                "{\"success\":true,\"Key\":[{\"Id\":\"1\",\"Title\":\"First\"},{\"Id\":\"2\",\"Title\":\"Second\"}]}");
        assertEquals(2, list.size());
        assertEquals("Second", list.get(1).getTitle());
        assertEquals("", list.get(1).getShortDesc());
        assertTrue(JsonParser.getImageList("{\"success\":true}").isEmpty());
    }
}
