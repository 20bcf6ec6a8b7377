/*
 * Starts Server once, on port 65341, and opens the one connection all the tests share. The tests
 * may run in any order, so each one reads exactly the answer lines its request produces and leaves
 * nothing unread for the next. The AfterClass method then resets the connection and checks that
 * the server's thread ends.
 */
package obteLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Server as its main starts it: it serves one client, so the tests share one connection.
 */
public class ServerTest {
    private static Client client;

    @BeforeClass
    public static void start() throws Exception {
        Client.startServer(() -> Server.main(new String[0]));
        client = new Client(65341);
    }

    @Test
    public void reelsAnswersFiveValuesInZeroToTen() throws Exception {
        List<String> reels = client.ask(5, "reels");
        for (String reel : reels) {
            int value = Integer.parseInt(reel);
            assertTrue(reel, value >= 0 && value <= 10);
        }
    }

    @Test
    public void loginAfterSaveAnswersTheSavedValues() throws Exception {
        // A save gets no answer, so no lines are read; a login is answered with two lines.
        client.ask(0, "save", "42", "100", "50");
        assertEquals(Arrays.asList("100", "50"), client.ask(2, "login", "42"));
        client.ask(0, "save", "43", "7.5", "3");
        // The fraction is dropped: a saved 7.5 comes back as 7.
        assertEquals(Arrays.asList("7", "3"), client.ask(2, "login", "43"));
    }

    @Test
    public void loginOfAnUnknownKeyAnswersNull() throws Exception {
        assertEquals(Arrays.asList("null", "null"), client.ask(2, "login", "7"));
    }

    /** Last, as the server serves this one client: a failed connection ends its thread. */
    @AfterClass
    public static void connectionResetEndsTheServerThread() throws Exception {
        client.reset();
        // The wait is capped at 5 seconds; if the thread is still alive after that, the assertion
        // fails.
        Server.thread.join(5000);
        assertFalse(Server.thread.isAlive());
    }
}
