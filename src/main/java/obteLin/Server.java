/*
 * Serves one socket client on port 65341, answering line commands with five random reel values or
 * with a stored account's funds and credits. main loads DATABASE.DAT into the static funds and
 * credits maps, accepts the client and builds the shared print stream, and only then starts the
 * reader thread. The thread needs client and print already set. It reads one command per line:
 * "reels" replies with five numbers, "save" reads three more lines, appends a record and reloads
 * the file, and "login" reads a key and replies with two values. Each record is a text line made
 * of a key, a space, the funds, an underscore and the credit.
 */
package obteLin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Server
{

    /**
     * Keyed by the id text before the space in each record; both maps hold values truncated to int
     * when loaded.
     */
    static HashMap<String, Integer> funds = new HashMap<String, Integer>();
    static HashMap<String, Integer> credits = new HashMap<String, Integer>();

    static ServerSocket server;
    static Socket client;
    static OutputStream outputStream;
    static boolean running = true;
    static PrintStream print;

    /**
     * Hold the values from the last generate call, each in 0..10; the reply code prints them right
     * after drawing.
     */
    static int reel1;
    static int reel2;
    static int reel3;
    static int reel4;
    static int reel5;

    static void generate()
    {
        // nextInt(11) yields 0 through 10 inclusive, so each reel has eleven outcomes.
        Random random = new Random();
        reel1 = random.nextInt(11);
        reel2 = random.nextInt(11);
        reel3 = random.nextInt(11);
        reel4 = random.nextInt(11);
        reel5 = random.nextInt(11);
    }
    /**
     * Handles the single accepted client until it closes its stream or a read fails.
     */
    static Thread thread = new Thread()
    {

        @Override
        public void run()
        {
            System.out.println("Thread Running");
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
            } catch (IOException ex)
            {
                Logger.getLogger(Server.class.getName()).log(Level.SEVERE, null, ex);
            }
            while (running)
            {
                try
                {
                    String answ = reader.readLine();
                    // readLine returns null once the client closes its side, which ends the loop.
                    if (answ == null)
                    {
                        break;
                    }
                    if(answ.equals("reels"))
                    {
                        generate();
                        print.println(reel1);
                        print.println(reel2);
                        print.println(reel3);
                        print.println(reel4);
                        print.println(reel5);
                        System.out.println("sended g");
                    }
                    if (answ.equals("save")) {
                        // The id, funds and credit must arrive on three separate lines in that
                        // order; inside this block the local funds hides the static map.
                        BigInteger key = new BigInteger(reader.readLine());
                        double funds = Double.parseDouble(reader.readLine());
                        double credit = Double.parseDouble(reader.readLine());
                        writeUser(key, funds, credit);
                        // Reloading puts the record just appended into the maps; later lines
                        // overwrite earlier ones with the same key, so the newest record for an id
                        // wins.
                        readDB();
                    }
                    if (answ.equals("login"))
                    {
                        String key = reader.readLine();
                        System.out.println(key);

                        // An unknown key gives null here, which PrintStream sends as the text
                        // "null".
                        Integer userFunds = funds.get(key);
                        System.out.println("fu" + userFunds);

                        Integer userCredits = credits.get(key);
                        System.out.println("cr" + userCredits);
                        print.println(userFunds);
                        print.println(userCredits);
                    }
                    System.out.println("answ" + answ);
                } catch (IOException ex)
                {
                    Logger.getLogger(Server.class.getName()).log(Level.SEVERE, null, ex);
                    // A read error ends the thread, and nothing accepts a new connection
                    // afterwards.
                    break;
                }

            }
        }
    };

    public static void main(String[] args) throws IOException
    {
        // accept blocks until one client connects; this server accepts no further clients.
        server = new ServerSocket(65341);
        client = server.accept();
        outputStream = client.getOutputStream();
        print = new PrintStream(outputStream);
        readDB();
        thread.start();
    }

    static int generateID()
    {
        Random ran = new Random();
        return ran.nextInt(Integer.MAX_VALUE);
    }

    /**
     * Prints the loop index and id on each pass while funds holds id as a key, so a match prints
     * once per map entry.
     */
    static void checkIDs(BigInteger id, int balance)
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

    static void checkIDs(int id)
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
                // If a line has no space, indexOf returns -1 and substring throws, which is not an
                // IOException and so is not caught here.
                k = line.substring(0, line.indexOf(" "));
                // For the line "42 100.0_5.0", k is "42", funds gets (int)100.0 = 100 and credits
                // gets 5; a value like 12.7 is truncated to 12.
                funds.put(k, (int) Double.parseDouble(line.substring(line.indexOf(" ") + 1, line.indexOf("_"))));
                System.out.println("funds" + (int) Double.parseDouble(line.substring(line.indexOf(" ") + 1, line.indexOf("_"))));
                credits.put(k, (int) Double.parseDouble(line.substring(line.indexOf("_") + 1, line.length())));
                System.out.println("credits" + (int) Double.parseDouble(line.substring(line.indexOf("_") + 1, line.length())));
            }
            reader.close();
        } catch (IOException e)
        {

            e.printStackTrace();
        }

    }

    /**
     * Sends a "reels" header line before the five values, whereas the thread's "reels" reply sends
     * only the values.
     */
    static void writeReels() throws IOException
    {
        generate();
        print.println("reels");
        print.println(reel1);
        print.println(reel2);
        print.println(reel3);
        print.println(reel4);
        print.println(reel5);
    }

    static void writeUser(BigInteger userID, double balance, double credit) throws IOException
    {
        try
        {
            // Append mode makes every save add a line; balance and credit are written as doubles
            // such as 100.0, which readDB parses back with parseDouble.
            FileWriter writer = new FileWriter("DATABASE.DAT", true);

            writer.write(userID + " " + balance + "_" + credit);
            System.out.println("Writed to db:" + userID + " " + balance + "_" + credit);
            // The CRLF ends the record so readLine later sees one record per line.
            writer.write("\r\n");
            writer.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

}
