/*
 * A PriorityTask whose constructor always passes 4 to its superclass.
 */
package ads.client;

public final class FourthPriorityTask extends PriorityTask {
    public FourthPriorityTask() {
        super(4);
    }
}
