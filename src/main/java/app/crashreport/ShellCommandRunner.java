/*
 * Runs a fixed set of shell commands as child processes and collects their standard output line by
 * line. runCommand joins a CommandType's program and arguments into one array, starts it through
 * startProcess, reads until end of stream, then destroys the process. A null result means the
 * process could not be started; a read error returns the lines read before it.
 */
package app.crashreport;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Executes and runs shell commands.
 */
public class ShellCommandRunner {

    private static String TAG = "cs.b";
    /**
     * These fields are overwritten by each runCommand call, so concurrent calls on one instance
     * share them.
     */
    private Process process;
    private BufferedReader reader;
    private BufferedWriter writer;

    /**
     * Shell commands that can be run.
     */
    public enum CommandType {
        /**
         * Dumps the log buffer and exits (-d), limited to the most recent 500 lines (-t 500).
         */
        exec_logcat("logcat", new String[]{"-d", "-t", "500"}),
        /**
         * The pid is read when the enum is initialized inside the app's own process, so this lists
         * the current process's memory map.
         */
        exec_retrieve_mapfile("cat", new String[]{"/proc/" + android.os.Process.myPid() + "/maps"});

        public String command;
        public String[] arguments;

        CommandType(String command, String[] arguments) {
            this.command = command;
            this.arguments = arguments;
        }
    }

    private static Process startProcess(String[] command) {
        try {
            return Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            Log.e(TAG, "--> Failed to get runtime or process");
            return null;
        }
    }

    public final ArrayList<String> runCommand(CommandType commandType) {
        // For example, exec_logcat becomes {"logcat", "-d", "-t", "500"}.
        String[] command = new String[commandType.arguments.length + 1];
        command[0] = commandType.command;
        for (int i = 0; i < commandType.arguments.length; i++) {
            command[i + 1] = commandType.arguments[i];
        }
        ArrayList<String> lines = new ArrayList<>();
        process = startProcess(command);
        if (process == null) {
            return null;
        }
        writer = new BufferedWriter(new OutputStreamWriter(
                process.getOutputStream()));
        reader = new BufferedReader(new InputStreamReader(
                process.getInputStream()));
        try {
            String line;
            // readLine returns null at end of stream, which comes once the command exits and
            // closes its output.
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "--> Failed to read response");
        }
        process.destroy();
        return lines;
    }
}
