package app.agent.control;

/** Counts live view's status updates; a screen that reads it redraws when it moves. */
public final class SharedCounter {
    public static final I.c0_2 count = I.d_2.H(0, I.W_2.i);

    private SharedCounter() {
    }

    public static synchronized void increment() {
        count.setValue(count.g() + 1);
    }

    public static int read() {
        return count.g();
    }
}
