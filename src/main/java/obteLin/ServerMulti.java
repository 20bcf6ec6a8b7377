/*
 * Serves many socket clients on port 12345, giving each accepted connection its own UserHandler
 * thread that speaks the line commands "reels", "save" and "login". main loads DATABASE.DAT into
 * the static funds and credits maps before the accept loop starts. All handlers share those maps
 * and the static reel fields. Values are kept as Double, so funds and credits are not truncated.
 * run registers each User in a synchronized list, and a handler removes its User when any
 * exception ends its loop.
 */
package obteLin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

public class ServerMulti {

    private int port;
    /**
     * Synchronized because the accept loop adds users while handler threads remove them.
     */
    private List<User> clients;
    private ServerSocket server;

    static int reel1;
    static int reel2;
    static int reel3;
    static int reel4;
    static int reel5;

    /**
     * Shared by all handler threads; a reload after a save overwrites entries by key, so the
     * latest record for an id wins.
     */
    static HashMap<String, Double> funds = new HashMap<String, Double>();
    static HashMap<String, Double> credits = new HashMap<String, Double>();

    static PrintStream print;

    static void generate()
    {
        Random random = new Random();
        // Each draw is 0 through 10 inclusive.
        reel1 = random.nextInt(11);
        reel2 = random.nextInt(11);
        reel3 = random.nextInt(11);
        reel4 = random.nextInt(11);
        reel5 = random.nextInt(11);
    }

    public static void main(String[] args) throws IOException {
        readDB();
        new ServerMulti(12345).run();
    }

    static void readDB()
    {
        String line;
        try
        {
            String k;
            FileReader reader = new FileReader("DATABASE.DAT");
            BufferedReader bufferedReader = new BufferedReader(reader);

            while ((line = bufferedReader.readLine()) != null)
            {
                System.out.println(line);
                k = line.substring(0, line.indexOf(" "));
                // Values stay as Double, so "42 100.5_5.0" stores 100.5 under funds and 5.0 under
                // credits.
                funds.put(k, Double.parseDouble(line.substring(line.indexOf(" ") + 1, line.indexOf("_"))));
                System.out.println("funds" + Double.parseDouble(line.substring(line.indexOf(" ") + 1, line.indexOf("_"))));
                credits.put(k, Double.parseDouble(line.substring(line.indexOf("_") + 1, line.length())));
                System.out.println("credits" + Double.parseDouble(line.substring(line.indexOf("_") + 1, line.length())));
            }
            reader.close();
        } catch (IOException e)
        {

            e.printStackTrace();
        }

    }


    public ServerMulti(int port) {
        this.port = port;
        clients = Collections.synchronizedList(new ArrayList<>());
    }

    public void run() throws IOException {
        // The anonymous subclass closes the socket if the garbage collector finalizes it.
        server = new ServerSocket( port) {
            protected void finalize() throws IOException {
                this.close();
            }
        };

        System.out.println("Port " + port + " is now open.");

        // Loops forever because accept blocks until the next client arrives, so run never returns
        // normally.
        while (true) {
            Socket client = server.accept();
            User newUser = new User(client,"user");
            clients.add(newUser);
            // Starts one thread per client; the handler receives this server so it can deregister
            // its user later.
            new Thread(new UserHandler(this, newUser)).start();
        }
    }

    public void removeUser(User user) {
        clients.remove(user);
    }


    class UserHandler implements Runnable {
        private ServerMulti server;
        private User user;

        public UserHandler(ServerMulti server, User user) {
            this.server = server;
            this.user = user;
        }

        public void run() {
            // nextLine throws NoSuchElementException once the client's stream ends, and the catch
            // below turns that into disconnect handling.
            Scanner sc = new Scanner(user.getInputStream());
            PrintStream out = new PrintStream(user.getOutStream());
            while (true) {
                try {
                    String answ = sc.nextLine();
                    if (answ.equals("reels")) {
                        generate();
                        out.println(reel1);
                        out.println(reel2);
                        out.println(reel3);
                        out.println(reel4);
                        out.println(reel5);
                        System.out.println("sended g");
                    }
                    if (answ.equals("save")) {
                        // The id, funds and credit must follow on three separate lines; inside
                        // this block the local funds hides the static map.
                        BigInteger key = new BigInteger(sc.nextLine());
                        double funds = Double.parseDouble(sc.nextLine());
                        double credit = Double.parseDouble(sc.nextLine());
                        // Inside UserHandler these unqualified calls resolve to the handler's own
                        // writeUser and readDB, not to the outer static readDB.
                        writeUser(key, funds, credit);
                        readDB();
                    }
                    if (answ.equals("login")) {
                        String key = sc.nextLine();
                        System.out.println(key);

                        // Here funds is the outer static map; an unknown key yields null, which is
                        // printed as "null".
                        Double userFunds = funds.get(key);
                        System.out.println("fu" + userFunds);

                        Double userCredits = credits.get(key);
                        System.out.println("cr" + userCredits);
                        out.println(userFunds);
                        out.println(userCredits);
                    }
                    System.out.println("answ" + answ);
                } catch (Exception e) {
                    e.printStackTrace();
                    server.removeUser(user);
                    sc.close();
                    break;
                }
            }
        }

        /**
         * Returns a value from 0 to Integer.MAX_VALUE - 1.
         */
        int generateID()
        {
            Random ran = new Random();
            return ran.nextInt(Integer.MAX_VALUE);
        }

        /**
         * Prints the index and id on each pass while funds contains id as a key, so a match prints
         * once per map entry.
         */
        void checkIDs(BigInteger id, int balance)
        {
            for (int i = 0; i < funds.size(); i++)
            {
                if (funds.containsKey(id))
                {
                    System.out.println("i" + i);
                    System.out.println("id" + id);
                }
            }
        }

        void checkIDs(int id)
        {
            for (int i = 0; i < funds.size(); i++)
            {
                if (funds.containsKey(id))
                {
                    System.out.println("i" + i);
                    System.out.println("id" + id);
                }
            }

        }

        /**
         * Parses the same way as the outer readDB and fills the same static maps, without clearing
         * them first.
         */
        void readDB()
        {
            String line;
            try
            {
                String k;
                FileReader reader = new FileReader("DATABASE.DAT");
                BufferedReader bufferedReader = new BufferedReader(reader);

                while ((line = bufferedReader.readLine()) != null)
                {
                    System.out.println(line);
                    k = line.substring(0, line.indexOf(" "));
                    funds.put(k, Double.parseDouble(line.substring(line.indexOf(" ") + 1, line.indexOf("_"))));
                    System.out.println("funds" + Double.parseDouble(line.substring(line.indexOf(" ") + 1, line.indexOf("_"))));
                    credits.put(k, Double.parseDouble(line.substring(line.indexOf("_") + 1, line.length())));
                    System.out.println("credits" + Double.parseDouble(line.substring(line.indexOf("_") + 1, line.length())));
                }
                reader.close();
            } catch (IOException e)
            {

                e.printStackTrace();
            }

        }

        /**
         * Writes to the static print field, not to this handler's out stream.
         */
        void writeReels() throws IOException
        {
            generate();
            print.println("reels");
            print.println(reel1);
            print.println(reel2);
            print.println(reel3);
            print.println(reel4);
            print.println(reel5);
        }

        void writeUser(BigInteger userID, double balance, double credit) throws IOException
        {
            try
            {
                // Append mode adds one CRLF-terminated record per save, for example "42
                // 100.5_5.0".
                FileWriter writer = new FileWriter("DATABASE.DAT", true);

                writer.write(userID + " " + balance + "_" + credit);
                System.out.println("Writed to db:" + userID + " " + balance + "_" + credit);
                writer.write("\r\n");
                writer.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

}
