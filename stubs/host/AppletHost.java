/*
 * Stand-in for the browser or appletviewer that hosted the applet; none is on these machines.
 * It creates the applet class named on its command line, gives it a document base (the folder of
 * the applet's class, where its images and sounds lie) and an applet context that loads them, puts
 * it in a window, and calls init() then start().
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {
    private final Applet applet;
    private final URL base;
    private final JFrame frame;

    private AppletHost(Applet applet) throws MalformedURLException {
        this.applet = applet;
        Class<?> type = applet.getClass();
        base = new URL(type.getResource(type.getSimpleName() + ".class"), ".");
        frame = new JFrame(type.getSimpleName());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(applet);
    }

    public static void main(String[] args) throws Exception {
        start(args[0]);
    }

    /** Creates the named applet, puts it in a window, and calls init() then start(). */
    public static Applet start(String className) throws Exception {
        Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
        AppletHost host = new AppletHost(applet);
        applet.setStub(host);
        applet.init();
        host.frame.setVisible(true);
        applet.start();
        return applet;
    }

    @Override public boolean isActive() { return true; }
    @Override public URL getDocumentBase() { return base; }
    @Override public URL getCodeBase() { return base; }
    @Override public String getParameter(String name) { return null; }
    @Override public AppletContext getAppletContext() { return this; }

    /** The applet's setSize sizes the window. */
    @Override public void appletResize(int width, int height) {
        applet.setPreferredSize(new Dimension(width, height));
        frame.pack();
    }

    @Override public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
    @Override public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    @Override public Applet getApplet(String name) { return null; }
    @Override public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
    @Override public void showDocument(URL url) { }
    @Override public void showDocument(URL url, String target) { }
    @Override public void showStatus(String status) { }
    @Override public void setStream(String key, InputStream stream) { }
    @Override public InputStream getStream(String key) { return null; }
    @Override public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
