package obteLin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * A client of ServerMulti: the streams of its socket, taken when it connects.
 */
public class User {
    private InputStream inputStream;
    private OutputStream outStream;

    public User(Socket client, String name) throws IOException {
        this.inputStream = client.getInputStream();
        this.outStream = client.getOutputStream();
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutStream() {
        return outStream;
    }
}
