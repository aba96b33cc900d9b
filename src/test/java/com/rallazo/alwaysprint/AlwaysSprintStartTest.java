/*
 * Launches Knot in a child JVM, writes tick lines of keys and states to its standard input, and
 * compares each tick's printed sprint key and sprinting state with the expected list, one entry
 * per input line.
 */
package com.rallazo.alwaysprint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Runs the mod as the program does: the loader stand-in applies the mixins and ticks the game stand-in. */
class AlwaysSprintStartTest {
    private static final String ON = "sprint key true, sprinting true";

    /** One JVM a run, as Mixin bootstraps once a JVM; gives what each tick line says after its arrow. */
    private static List<String> run(String... ticks) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Knot")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing the writer ends the child's input, which ends Main's read loop; without it,
        // reading the output below would never finish.
        try (Writer in = new OutputStreamWriter(game.getOutputStream())) {
            in.write(String.join("\n", ticks) + "\n");
        }
        // Keeps what follows the first "-> " on each line, and reads to end of stream, so this
        // returns only once the child closes its output.
        List<String> out = new BufferedReader(new InputStreamReader(game.getInputStream())).lines()
                .map(line -> line.substring(line.indexOf("-> ") + 3)).toList();
        // A nonzero exit means Knot's main threw, for example while applying a mixin.
        assertEquals(0, game.waitFor());
        return out;
    }

    @Test
    void dropsVanillaSprintLossWhileMaintainedButNotOnSneak() throws Exception {
        assertEquals(List.of(ON, ON, "sprint key false, sprinting false"),
                run("forward", "forward hungry", "forward sneak"));
    }

    @Test
    void noStartWithScreenOrPaused() throws Exception {
        assertEquals(List.of("sprint key false, sprinting false", "sprint key true, sprinting false"),
                run("forward airborne hungry screen", "forward airborne hungry paused"));
    }

    @Test
    void startsWhileAirborneThoughVanillaCannot() throws Exception {
        assertEquals(List.of("sprint key true, sprinting false", ON),
                run("forward hungry", "forward airborne hungry"));
    }
}
