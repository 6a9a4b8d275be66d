// Starts the stand-ins for the app's servers (backend REST API, directions proxy, ride socket server) on loopback,
// prints their URLs and the system properties that point the app at them, then takes operator commands on standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class StandIns {

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer();
        DirectionsServer directions = new DirectionsServer();
        System.out.println("backend     " + backend.start() + "   -Ddriver.api=" + backend.url());
        System.out.println("directions  " + directions.start() + "   -Ddriver.proxy=" + directions.url());
        RideSocketServer socket = new RideSocketServer(backend);
        System.out.println("socket      " + socket.start() + "   -Ddriver.socket=" + socket.url());
        System.out.println("operator commands: activate <phone> <make> <model> | revoke <phone>"
                + " | confirm <reservationId> <phone> | decline <reservationId> <phone>");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            try {
                if (words[0].equals("activate") && words.length == 4) {
                    backend.activateDriver(words[1], words[2], words[3]);
                } else if (words[0].equals("revoke") && words.length == 2) {
                    backend.revokeTokens(words[1]);
                } else if (words[0].matches("confirm|decline") && words.length == 3) {
                    backend.decideApplication(words[1], words[2], words[0].equals("confirm"));
                } else {
                    System.out.println("unknown command: " + line);
                    continue;
                }
                System.out.println("ok");
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        // Standard input closed: keep serving until the process is stopped.
        Thread.currentThread().join();
    }
}
