// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, not served on Maven Central): each execution
// runs the machine's ffmpeg program with the same arguments on a worker thread, reports the time reached to the
// statistics callback from that thread and the exit code to the ExecuteCallback on the main looper; cancel() ends
// the running processes, which then report RETURN_CODE_CANCEL.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    private static final String TAG = "mobile-ffmpeg";

    private static final AtomicLong executionIdCounter = new AtomicLong(3000);

    /** Executions not yet ended; guarded by itself. */
    private static final List<Execution> executions = new ArrayList<>();

    private static final class Execution {
        final long id;
        Process process;
        boolean cancelled;

        Execution(long id) {
            this.id = id;
        }
    }

    public static long executeAsync(final String command, final ExecuteCallback executeCallback) {
        return executeAsync(parseArguments(command), executeCallback);
    }

    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final Execution execution = new Execution(executionIdCounter.incrementAndGet());
        synchronized (executions) {
            executions.add(execution);
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(execution, arguments);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        executeCallback.apply(execution.id, returnCode);
                    }
                });
            }
        }, "ffmpeg-" + execution.id).start();
        return execution.id;
    }

    public static void cancel() {
        synchronized (executions) {
            for (Execution execution : executions) {
                execution.cancelled = true;
                if (execution.process != null) {
                    execution.process.destroy();
                }
            }
        }
    }

    private static int execute(Execution execution, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        // No input is ever read, and the time reached comes as key=value lines on stdout.
        command.add("-nostdin");
        command.add("-progress");
        command.add("pipe:1");
        command.add("-nostats");
        for (String argument : arguments) {
            command.add(argument);
        }
        int returnCode = 1;
        try {
            Process process;
            synchronized (executions) {
                process = execution.cancelled ? null : new ProcessBuilder(command).start();
                execution.process = process;
            }
            if (process != null) {
                logOutput(process.getErrorStream());
                readProgress(process.getInputStream());
                returnCode = process.waitFor();
            }
        } catch (IOException e) {
            Log.e(TAG, "Could not run ffmpeg", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (executions) {
            executions.remove(execution);
            if (execution.cancelled) {
                returnCode = Config.RETURN_CODE_CANCEL;
            }
        }
        return returnCode;
    }

    /** Passes every out_time_us (microseconds) of ffmpeg's progress output on as Statistics in milliseconds. */
    private static void readProgress(InputStream progress) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(progress));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("out_time_us=")) {
                try {
                    long micros = Long.parseLong(line.substring("out_time_us=".length()).trim());
                    Config.statistics(new Statistics((int) (micros / 1000)));
                } catch (NumberFormatException e) {
                    // "N/A" before the first frame
                }
            }
        }
    }

    /** ffmpeg's messages go to the log, as the library's do. */
    private static void logOutput(final InputStream output) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(output));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.d(TAG, line);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "ffmpeg output ended", e);
                }
            }
        }, "ffmpeg-log");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Splits a command the way the library does: spaces separate arguments, single or double quotes group them
     * and are removed, a quote after a backslash is kept as it is, and an unclosed quote runs to the end.
     */
    static String[] parseArguments(String command) {
        List<String> argumentList = new ArrayList<>();
        StringBuilder currentArgument = new StringBuilder();
        boolean singleQuoteStarted = false;
        boolean doubleQuoteStarted = false;
        for (int i = 0; i < command.length(); i++) {
            char currentChar = command.charAt(i);
            boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (currentChar == ' ') {
                if (singleQuoteStarted || doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else if (currentArgument.length() > 0) {
                    argumentList.add(currentArgument.toString());
                    currentArgument = new StringBuilder();
                }
            } else if (currentChar == '\'' && !escaped) {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false;
                } else if (doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    singleQuoteStarted = true;
                }
            } else if (currentChar == '"' && !escaped) {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false;
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    doubleQuoteStarted = true;
                }
            } else {
                currentArgument.append(currentChar);
            }
        }
        if (currentArgument.length() > 0) {
            argumentList.add(currentArgument.toString());
        }
        return argumentList.toArray(new String[0]);
    }
}
