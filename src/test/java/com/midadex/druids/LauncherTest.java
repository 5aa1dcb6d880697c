/*
 * Starts the Launcher main class in a new java process with the current javaagent and classpath,
 * working in a temporary game directory and reading sample-session.txt as its console input. It
 * then expects exit code 0, no stack trace, and each listed line somewhere in the output.
 */
package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.management.ManagementFactory;
import java.nio.file.Path;
import net.fabricmc.loader.impl.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {
    @Test
    void sampleSessionRunsThroughTheClientConsole(@TempDir Path gameDir) throws Exception {
        // Throws if this JVM was started without a -javaagent, since the child process needs the
        // same agent.
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
                .filter(a -> a.startsWith("-javaagent:")).findFirst().orElseThrow();
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent,
                "-cp", System.getProperty("java.class.path"), Launcher.class.getName(), "client")
                .directory(gameDir.toFile())
                .redirectInput(Path.of(System.getProperty("basedir"), "sample-session.txt").toFile())
                .redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        // "\tat " is how each frame of a printed stack trace begins.
        assertFalse(out.contains("Exception\n") || out.contains("\tat "), out);
        // The guardian's walk line must end with a newline, so walk_aggro does not satisfy it; a
        // failed "no entity 99" command must appear as an error line.
        for (String line : new String[] {"player 1", "cast soulwarden:spirit_bolts: projectile 3", "cast soulwarden:guide: false",
                "cast soulwarden:bind: true", "cast soulwarden:pilgrimage: true", "soul power 2.10", "soulwarden:bound_soul at",
                "owner 1", "Phase=1", "render 4: SoulFragmentRenderer", "vertices 4 alpha 255 animations -", "render 8: BoundSoulRenderer",
                "alpha 140", "render 9: AncestralGuardianAzRenderer", "dash=animation.totem.charge", "tp 1: 0.0 0.0 20.0",
                "base_controller=animation.ancestral_guardian.walk\n",
                "error: java.lang.IllegalArgumentException: no entity 99", "reloaded "}) {
            assertTrue(out.contains(line), line + " missing in\n" + out);
        }
    }
}
