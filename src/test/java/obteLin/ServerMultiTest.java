/*
 * Starts ServerMulti once for the class, on port 12345, over a fresh DATABASE.DAT, and opens a new
 * Client in each test. The tests therefore share the server and its saved data but no connection.
 */
package obteLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ServerMulti as its main starts it, with clients of their own.
 */
public class ServerMultiTest {

    @BeforeClass
    public static void start() {
        Client.startServer(() -> ServerMulti.main(new String[0]));
    }

    @Test
    public void reelsAnswersFiveValuesInZeroToTen() throws Exception {
        // A reels request is answered with five lines, each an integer from 0 to 10.
        List<String> reels = new Client(12345).ask(5, "reels");
        for (String reel : reels) {
            int value = Integer.parseInt(reel);
            assertTrue(reel, value >= 0 && value <= 10);
        }
    }

    @Test
    public void loginFromAnotherClientAnswersTheSavedValues() throws Exception {
        Client saver = new Client(12345);
        // the saver's own login is answered once its save is done
        saver.ask(2, "save", "42", "100", "50", "login", "42");
        // This server answers the saved values as doubles ("100.0"), unlike Server, which answers
        // "100".
        assertEquals(Arrays.asList("100.0", "50.0"), new Client(12345).ask(2, "login", "42"));
    }

    @Test
    public void loginOfAnUnknownKeyAnswersNull() throws Exception {
        // An unsaved key is answered with the text "null" on each of the two lines.
        assertEquals(Arrays.asList("null", "null"), new Client(12345).ask(2, "login", "7"));
    }
}
