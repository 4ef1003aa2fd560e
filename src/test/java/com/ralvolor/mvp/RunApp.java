/*
 * Drives one interactive run of the app. Saved preferences are copied into the app's shared_prefs
 * directory before launch, and AppDriver then runs the property's actions. After that it runs the
 * action file's complete lines one at a time, polling every 200 ms for new lines until a line
 * reads "end". Finally it prints the screen, takes a screenshot, and copies the preferences back
 * so that the next run continues from them.
 */
package com.ralvolor.mvp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The app's start (Robolectric is the host): starts the server stand-in, the application and the launcher
 * Activity from the manifest, performs the actions in -Dapp.actions (see AppDriver), then those of the file
 * -Dapp.actions.file as its lines are appended, until a line "end"; then it prints the view tree and saves
 * target/screenshots/final.png. Preferences are kept between runs in target/app-state unless -Dapp.fresh=true.
 * Run with: mvn test -Dtest=RunApp -Dapp.actions="click:tv_sure;wait:500"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RunApp {
    /**
     * Overridable with -Dapp.state; this directory is read at start and written at the end.
     */
    private final Path state = Paths.get(System.getProperty("app.state", "target/app-state"));

    @Test
    public void run() throws Exception {
        AppHost.startServices();
        Path prefs = Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs");
        // The copy has to happen before AppDriver.start, because the app reads its preferences
        // when it launches.
        if (!Boolean.getBoolean("app.fresh")) copy(state, prefs);
        AppDriver driver = new AppDriver().start().run(System.getProperty("app.actions", ""));
        String file = System.getProperty("app.actions.file");
        // done counts the lines already run; with no file property the loop never runs, and
        // otherwise it leaves only on "end".
        for (int done = 0; file != null; done++) {
            List<String> lines;
            while ((lines = lines(file)).size() <= done) driver.settle(200);
            String action = lines.get(done);
            if (action.trim().equals("end")) break;
            driver.run(action);
        }
        driver.printScreen();
        driver.screenshot("final");
        // The preferences are saved back only when the run reaches its end without an exception.
        copy(prefs, state);
    }

    /** The whole lines of the actions file so far (none while it isn't there). */
    private static List<String> lines(String file) throws IOException {
        String text = Files.exists(Paths.get(file)) ? Files.readString(Paths.get(file)) : "";
        // Text after the last newline is dropped so a half-written line is not run: "click:a\nwai"
        // gives ["click:a"], and text with no newline gives substring(0, 0), an empty list.
        return text.substring(0, text.lastIndexOf('\n') + 1).lines().toList();
    }

    private static void copy(Path from, Path to) throws IOException {
        // A missing source directory copies nothing; only the directory's direct entries are
        // copied, each replacing any file of the same name.
        if (!Files.isDirectory(from)) return;
        Files.createDirectories(to);
        try (var files = Files.list(from)) {
            for (Path f : (Iterable<Path>) files::iterator)
                Files.copy(f, to.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
