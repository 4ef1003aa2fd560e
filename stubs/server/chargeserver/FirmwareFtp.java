// Stand-in for the firmware FTP server (not available): Apache FtpServer on this machine, serving a generated firmware file.
package chargeserver;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * One server for the whole JVM, on a free port of the address that HOST resolves to (stubs/data/hosts); test
 * sandboxes share it through system properties, like ChargeServer.
 * It serves {@link #DIR}/{@link #FILE} to {@link #USER}; FirmwareArea hands these out with {@link #port()}.
 */
public final class FirmwareFtp {
    public static final String HOST = "update.example";
    public static final String USER = "deepal";
    public static final String PASSWORD = "fw2024";
    public static final String DIR = "/firmware/DEEPAL";
    public static final String FILE = "DEEPAL_AC7KW_V1.0.1.bin";
    /** 7 full packets of 250 bytes and a short one. */
    public static final int SIZE = 1900;

    private static final String PORT_KEY = "chargeserver.ftp.port";

    private FirmwareFtp() {
    }

    /** Starts the server once per JVM and returns its port. */
    public static synchronized int start() {
        String known = System.getProperty(PORT_KEY);
        if (known != null) return Integer.parseInt(known);
        try {
            Path home = Files.createTempDirectory("chargeserver-ftp");
            home.toFile().deleteOnExit();
            Path dir = Files.createDirectories(home.resolve(DIR.substring(1)));
            Files.write(dir.resolve(FILE), firmware());

            FtpServerFactory factory = new FtpServerFactory();
            ListenerFactory listener = new ListenerFactory();
            String address = InetAddress.getByName(HOST).getHostAddress();
            listener.setServerAddress(address);
            listener.setPort(0);
            factory.addListener("default", listener.createListener());
            PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
            users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
            UserManager manager = users.createUserManager();
            BaseUser user = new BaseUser();
            user.setName(USER);
            user.setPassword(PASSWORD);
            user.setHomeDirectory(home.toString());
            manager.save(user);
            factory.setUserManager(manager);
            FtpServer server = factory.createServer();
            server.start();
            Listener bound = factory.getListener("default");
            int port = bound.getPort();
            System.setProperty(PORT_KEY, String.valueOf(port));
            System.out.println("[FTP] serving " + DIR + "/" + FILE + " on " + HOST + " (" + address + "):" + port);
            return port;
        } catch (IOException | FtpException e) {
            throw new IllegalStateException("firmware ftp: " + e, e);
        }
    }

    public static int port() {
        return start();
    }

    /**
     * The firmware image: a readable header, then bytes that include 7d and 7e (escaped on the way to the pile);
     * the last byte makes the XOR of the whole file 0x5a.
     */
    static byte[] firmware() {
        byte[] data = new byte[SIZE];
        byte[] header = ("DEEPAL-FW " + FILE).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(header, 0, data, 0, header.length);
        int x = 0;
        for (int i = 0; i < SIZE - 1; i++) {
            if (i >= header.length) data[i] = (byte) (i * 31 + 0x7d);
            x ^= data[i] & 0xff;
        }
        data[SIZE - 1] = (byte) (x ^ 0x5a);
        return data;
    }
}
