package ads.client;

/**
 * A task with a priority.
 */
public class PriorityTask {
    public final int priority;

    public PriorityTask(int priority) {
        this.priority = priority;
    }
}
