// The start's host part (stubs/host): runs HostSession under JUnit, which is how Robolectric starts.
// Usage: java ... host.HostMain [steps-file]   (without a file the steps come from standard input)
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

public class HostMain {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("host.steps", args[0]);
        Result result = new JUnitCore().run(Request.method(HostSession.class, "run"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
