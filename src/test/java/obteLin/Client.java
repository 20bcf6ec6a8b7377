package obteLin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A client of the servers' line protocol, for the tests.
 */
class Client {

    interface Main {
        void run() throws IOException;
    }

    private final Socket socket;
    private final PrintStream out;
    private final BufferedReader in;

    /** Starts a server's main in the background, on an empty DATABASE.DAT in the working directory. */
    static void startServer(Main main) {
        new File("DATABASE.DAT").delete();
        Thread thread = new Thread(() -> {
            try {
                main.run();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Connects once the server listens; an answer that does not come fails the test. */
    Client(int port) throws Exception {
        Socket socket = null;
        for (int tries = 1; socket == null; tries++) {
            try {
                socket = new Socket("localhost", port);
            } catch (ConnectException e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        socket.setSoTimeout(5000);
        this.socket = socket;
        out = new PrintStream(socket.getOutputStream(), true);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
    }

    /** Sends the lines, then reads that many answer lines. */
    List<String> ask(int answers, String... lines) throws IOException {
        for (String line : lines) {
            out.println(line);
        }
        List<String> got = new ArrayList<>();
        for (int i = 0; i < answers; i++) {
            got.add(in.readLine());
        }
        return got;
    }

    /** Ends the connection with a reset, as a client that fails does. */
    void reset() throws IOException {
        socket.setSoLinger(true, 0);
        socket.close();
    }
}
