/*
 * Drives SlotMachine through AppletHost.start and checks its private state by reflection. Each
 * test gets a new machine from open(), and close() disposes every window afterwards, so no frame
 * or field value carries over from one test to the next. Input goes straight to the machine's
 * mousePressed and keyPressed handlers as synthetic events rather than through the event queue, so
 * a test can read the result right after each call. A spin runs on threads the press starts, and
 * spinBy joins them before any assertion. get and set look fields up by name, so renaming a field
 * in SlotMachine breaks these tests only at run time.
 */
package DalroDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import host.AppletHost;

/**
 * The slot machine in the stand-in host, driven as a player does: clicks at the painted boxes and
 * keys. Needs a display (Xvfb).
 */
@SuppressWarnings("removal")
public class SlotMachineTest {
    private SlotMachine machine;

    /**
     * MouseEvent's class initialisation takes the AWT lock; done here, before any window is open,
     * it cannot deadlock with the toolkit thread handling a pointer crossing into a window.
     */
    @BeforeClass
    public static void initialiseMouseEvent() throws ClassNotFoundException {
        Class.forName(MouseEvent.class.getName());
    }

    @Before
    public void open() throws Exception {
        // start returns an Applet; the cast lets the tests call the handlers and read public
        // fields such as row1Mod and muteFlag.
        machine = (SlotMachine) AppletHost.start("DalroDex.SlotMachine");
    }

    @After
    public void close() {
        // Disposes every window the application made, including the host frame and the machine's
        // two extra frames, so the next test's machine does not sit beside old ones.
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    /**
     * The value comes back boxed, so assertEquals(1, get(...)) compares an Integer with an Integer
     * through equals; that works for int fields but would fail for a long field.
     */
    private Object get(String name) throws Exception {
        Field field = SlotMachine.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(machine);
    }

    private void set(String name, int value) throws Exception {
        Field field = SlotMachine.class.getDeclaredField(name);
        field.setAccessible(true);
        // setInt throws IllegalArgumentException unless the field can take an int.
        field.setInt(machine, value);
    }

    private void click(int x, int y) {
        // Gives the event time 0, no modifiers, a click count of 1 and no popup trigger; x and y
        // are the handler's coordinates for the painted boxes.
        machine.mousePressed(new MouseEvent(machine.getContentPane(), MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
    }

    private void key(int code) {
        machine.keyPressed(new KeyEvent(machine.getContentPane(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    /** Presses, then waits for the threads the press started, the spin among them. */
    private void spinBy(Runnable press) throws InterruptedException {
        // Takes a snapshot of the live threads before the press; any thread alive afterwards and
        // absent from the snapshot is joined. A thread that starts and ends during the press is
        // missed, but it needs no waiting.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        press.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                // Each wait is capped at 10 seconds; a spin that runs longer leaves the assertions
                // reading a half-finished spin.
                thread.join(10000);
            }
        }
    }

    private void assertBet(int bet) throws Exception {
        // The number and its label must agree: a total bet of 3 must show as "3".
        assertEquals(bet, get("totalBet"));
        assertEquals(Integer.toString(bet), get("betLabel"));
    }

    @Test
    public void opensWithItsImagesSoundsAndWindows() throws Exception {
        for (Field field : SlotMachine.class.getDeclaredFields()) {
            if (field.getType() == Image.class) {
                Image image = (Image) get(field.getName());
                // ImageIcon waits on a MediaTracker while loading, so COMPLETE means the image
                // file was found and decoded.
                assertEquals(field.getName(), MediaTracker.COMPLETE, new ImageIcon(image).getImageLoadStatus());
            }
            if (field.getType() == AudioClip.class) {
                assertNotNull(field.getName(), get(field.getName()));
            }
        }
        // Each of the two extra frames is built with 8 components in its content pane.
        assertEquals(8, ((JFrame) get("window")).getContentPane().getComponentCount());
        assertEquals(8, ((JFrame) get("window2")).getContentPane().getComponentCount());
        assertEquals("0", get("betLabel"));
        assertEquals("100", get("creditsLabel"));
    }

    @Test
    public void eachLineBoxTogglesItsLine() throws Exception {
        int[] boxY = {150, 250, 350, 75, 425};
        for (int line = 1; line <= 5; line++) {
            click(50, boxY[line - 1]);
            assertEquals(1, get("row" + line + "Bet"));
            assertBet(line);
        }
        click(50, 75);
        assertEquals(0, get("row4Bet"));
        assertBet(4);
    }

    @Test
    public void keysOneToFiveToggleTheirLines() throws Exception {
        int[] keys = {KeyEvent.VK_1, KeyEvent.VK_2, KeyEvent.VK_3, KeyEvent.VK_4, KeyEvent.VK_5};
        for (int line = 1; line <= 5; line++) {
            key(keys[line - 1]);
            assertEquals(1, get("row" + line + "Bet"));
            assertBet(line);
        }
        key(KeyEvent.VK_2);
        assertEquals(0, get("row2Bet"));
        assertBet(4);
    }

    @Test
    public void maxBetTurnsAllLinesOn() throws Exception {
        click(50, 150);
        click(660, 487);
        assertBet(5);
        // Both this order and the reverse order in clearBetTurnsAllLinesOff fit Shift clearing the
        // bet and Enter setting every line. The tests would also pass if neither key changed the
        // bet.
        key(KeyEvent.VK_SHIFT);
        key(KeyEvent.VK_ENTER);
        assertBet(5);
    }

    @Test
    public void clearBetTurnsAllLinesOff() throws Exception {
        click(660, 487);
        click(660, 537);
        assertBet(0);
        assertEquals(0, get("row5Bet"));
        key(KeyEvent.VK_ENTER);
        key(KeyEvent.VK_SHIFT);
        assertBet(0);
    }

    @Test
    public void spinTakesTheBetAndPaysTheLines() throws Exception {
        click(660, 487);
        // Five lines cost 5, so credits become 100 - 5 + paid; the payout label must equal the sum
        // of the five line results.
        spinBy(() -> click(660, 437));
        int paid = Integer.parseInt((String) get("payoutLabel"));
        int lines = 0;
        for (int line = 1; line <= 5; line++) {
            lines += Integer.parseInt((String) get("row" + line + "ResultLabel"));
        }
        assertEquals(lines, paid);
        assertEquals(95 + paid, get("totalCredits"));
        assertEquals(Integer.toString(95 + paid), get("creditsLabel"));
        // After a spin, the three counters must end in strictly increasing order.
        assertTrue((int) get("row1Count") < (int) get("row2Count"));
        assertTrue((int) get("row2Count") < (int) get("row3Count"));
        // Each reel's public mod value must lie in 0 to 19.
        for (int mod : new int[] {machine.row1Mod, machine.row2Mod, machine.row3Mod}) {
            assertTrue(mod >= 0 && mod < 20);
        }
    }

    @Test
    public void spaceSpinsTheKeyedBet() throws Exception {
        key(KeyEvent.VK_1);
        spinBy(() -> key(KeyEvent.VK_SPACE));
        assertEquals(99 + Integer.parseInt((String) get("row1ResultLabel")), get("totalCredits"));
    }

    @Test
    public void aSpinUnderWayTakesNoSecondSpinNorBetChange() throws Exception {
        key(KeyEvent.VK_1);
        // The second Space, the 2 key and the clear-bet click come right after the first Space,
        // while its spin should still be running. All three must be ignored, so the bet stays 1
        // and the credits reflect a single spin.
        spinBy(() -> {
            key(KeyEvent.VK_SPACE);
            key(KeyEvent.VK_SPACE);
            key(KeyEvent.VK_2);
            click(660, 537);
        });
        assertBet(1);
        assertEquals(99 + Integer.parseInt((String) get("row1ResultLabel")), get("totalCredits"));
    }

    /**
     * Boxes at x=130 toggle a frame: the first click shows it and the second hides it.
     */
    private void assertClicksOpenThenClose(String window, int buttonY) throws Exception {
        JFrame frame = (JFrame) get(window);
        click(130, buttonY);
        assertTrue(frame.isVisible());
        click(130, buttonY);
        assertFalse(frame.isVisible());
    }

    @Test
    public void payoutsWindowOpensThenCloses() throws Exception {
        assertClicksOpenThenClose("window", 437);
    }

    @Test
    public void helpWindowOpensThenCloses() throws Exception {
        assertClicksOpenThenClose("window2", 487);
    }

    @Test
    public void muteTogglesTheSound() throws Exception {
        // The box at (130,537) flips muteFlag between 1 and 0.
        click(130, 537);
        assertEquals(1, machine.muteFlag);
        click(130, 537);
        assertEquals(0, machine.muteFlag);
    }

    /** Line 1 reads the top row of the three reels. */
    private int payLine1(int reel1, int reel2, int reel3) throws Exception {
        set("row1Bet", 1);
        machine.row1Top = reel1;
        machine.row2Top = reel2;
        machine.row3Top = reel3;
        machine.calculateWinnings();
        return Integer.parseInt((String) get("row1ResultLabel"));
    }

    @Test
    public void paytable() throws Exception {
        assertEquals(1, payLine1(1, 2, 1));
        assertEquals(3, payLine1(1, 1, 2));
        assertEquals(5, payLine1(1, 1, 1));
        assertEquals(0, payLine1(2, 3, 4));
        assertEquals("", get("messageLabel"));
        assertEquals(100 + 1 + 3 + 5, get("totalCredits"));
        // Three 6s pay 100 and set the jackpot message, so the credits reach 109 + 100 = 209.
        assertEquals(100, payLine1(6, 6, 6));
        assertEquals("Jackpot Jackpot Jackpot", get("messageLabel"));
        assertEquals("209", get("creditsLabel"));
    }

    @Test
    public void noCreditsLeftLoses() throws Exception {
        set("totalCredits", 0);
        // When credits are 0 and the line wins nothing, the player is told they have lost. A later
        // max bet and spin leave row1Count at 0, so the reels do not move.
        assertEquals(0, payLine1(2, 3, 4));
        assertEquals("No credits left you lose", get("messageLabel"));
        click(660, 487);
        spinBy(() -> click(660, 437));
        assertEquals(0, get("row1Count"));
    }

    @Test
    public void betOverTheCreditsIsRefused() throws Exception {
        set("totalCredits", 3);
        // A bet of 5 against 3 credits is refused with a message: no credit is taken and the reels
        // stay still.
        click(660, 487);
        spinBy(() -> click(660, 437));
        assertEquals("Must decrease bet to continue", get("messageLabel"));
        assertEquals(3, get("totalCredits"));
        assertEquals(0, get("row1Count"));
    }

    @Test
    public void spinWithNoBetDoesNothing() throws Exception {
        // With no line on, Space neither takes credits nor moves the reels.
        spinBy(() -> key(KeyEvent.VK_SPACE));
        assertEquals(100, get("totalCredits"));
        assertEquals(0, get("row1Count"));
    }
}
