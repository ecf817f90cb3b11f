package runner;

/**
 * Declaration standing for WorkManager's TaskExecutor interface (its members are not used here). Only the members the code uses.
 */
public interface TaskRunner {
}
