// Part of the stand-in for the Bukkit API and the Minecraft server.
package standin;

import java.io.*;

public class Main {
    public static void main(String[] args) throws Exception {
        StandIn s = StandIn.start(new File("."), true);
        Thread t = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(l -> s.scheduler.runTask(null, () -> s.line(l)));
            s.scheduler.runTask(null, s::stop);
        });
        t.setDaemon(true);
        t.start();
        while (s.running) Thread.sleep(50);
        System.exit(0);
    }
}
