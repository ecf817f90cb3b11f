package tasks;

/** Declaration standing for the Play services tasks implementation (internal there): completes once. */
public class TaskImpl {
    public boolean complete;
    public Object result;

    public void complete(Object result) {
        this.result = result;
        this.complete = true;
    }
}
