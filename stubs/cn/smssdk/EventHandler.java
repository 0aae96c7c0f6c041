package cn.smssdk;

/**
 * Stand-in for Mob SMSSDK's EventHandler (not the library's code): registered with
 * {@link SMSSDK#registerEventHandler} and answered on the main thread.
 */
public class EventHandler {

    /**
     * Called with an SMSSDK event number, a result (SMSSDK.RESULT_COMPLETE or RESULT_ERROR) and
     * the event's data (a Throwable for an error). Does nothing by default.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
