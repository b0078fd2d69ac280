package standin.cloud;

/** What the tests read of the cloud stand-in's state (and, for payments, what only a test may do to it). */
public final class CloudState {
    private CloudState() {
    }

    public static int grantsIssued(CloudServer cloud) {
        return cloud.grants.size();
    }

    /** The device key bound to the terminal, "" when none is. */
    public static String terminalKey(CloudServer cloud, int terminalid) {
        for (CloudServer.Terminal terminal : cloud.terminals) {
            if (terminal.terminalid == terminalid) {
                return terminal.registerkey;
            }
        }
        throw new AssertionError("no terminal " + terminalid);
    }
}
