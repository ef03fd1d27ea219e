/*
 * Checks the Cygwin and Windows output of the writer by running it in a child JVM whose PATH
 * starts with stubs/cygwin or stubs/windows. The Cygwin test runs the writer directly and expects
 * setenv.sh. The Windows test starts this class's main, which switches os.name before calling the
 * writer, and expects setenv.bat and no setenv.sh.
 */
package com.ralrito.devenv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Cygwin and Windows branches, run in a child JVM with the hosts' stand-ins of stubs/ on PATH.
 */
public class PlatformBranchesTest {

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * The host's part of a Windows run on Linux: the JDK starts no process once os.name names
    * Windows, unless its process support was started before.
    */
   public static void main(String[] args) throws Exception {
      // This must stay before setProperty, while os.name still names the host system.
      new ProcessBuilder("true").start().waitFor();
      // Only the property changes. File.pathSeparator was fixed at startup, which is why the
      // Windows test still expects the host's separator.
      System.setProperty("os.name", "Windows XP");
      DevEnvConfigWriter.main(args);
   }

   /**
    * Each test calls this once, since newFolder throws if a project folder already exists in the
    * same temporary root.
    */
   private File project(String body) throws Exception {
      File base = tmp.newFolder("project");
      new File(base, "bin").mkdirs();
      DevEnvConfigWriterTest.write(new File(base, "devenv.xml"), DevEnvConfigWriterTest.HEADER + "<devenv>" + body + "</devenv>");
      return base;
   }

   /**
    * stubs is resolved against the working directory, so the tests must run from the project root.
    * A zero exit code is required before the named script is read.
    */
   private List<String> run(Class mainClass, String stubs, File base, String script) throws Exception {
      DevEnvConfigWriterTest.Run r = DevEnvConfigWriterTest.run(mainClass.getName(),
            new File("stubs", stubs).getAbsolutePath(), "-Dbasedir=" + base, "-Dconfig=devenv.xml");
      assertEquals(r.out, 0, r.code);
      return Files.readAllLines(new File(base, script).toPath());
   }

   @Test
   public void cygwinConvertsPathEntriesOnly() throws Exception {
      // Once the Java escapes are removed, the XML holds C:\tools\bin. Only the path entry is
      // expected in /cygdrive form; the classpath entry stays as written.
      File base = project("<table><entry name=\"TOOLS\" path=\"C:\\tools\\bin\"/>"
            + "<entry name=\"TOOLS_CP\" classpath=\"C:\\tools\\bin\"/></table>");
      List<String> lines = run(DevEnvConfigWriter.class, "cygwin", base, "setenv.sh");
      assertTrue(lines.toString(), lines.contains("TOOLS=/cygdrive/c/tools/bin"));
      assertTrue(lines.toString(), lines.contains("TOOLS_CP=C:\\tools\\bin"));
      assertFalse(new File(base, "setenv.bat").exists());
   }

   @Test
   public void windowsWritesBatchFile() throws Exception {
      // devenv.xml itself serves as an existing file for the classpath entry.
      File base = project("<table><entry name=\"V\" value=\"hello\"/></table>"
            + "<project><directory name=\"BIN\" location=\"bin\" path=\"true\"/>"
            + "<file name=\"CONF\" location=\"devenv.xml\" classpath=\"true\"/></project>");
      List<String> lines = run(PlatformBranchesTest.class, "windows", base, "setenv.bat");
      assertEquals("@echo off", lines.get(0));
      assertTrue(lines.toString(), lines.contains("set V=hello"));
      String bin = new File(base, "bin").getCanonicalPath();
      boolean path = false;
      boolean classpath = false;
      // The flags are ORed across all lines, so PATH and CLASSPATH may appear anywhere. The PATH
      // line must start with the bin directory followed by the separator.
      for (String line : lines) {
         path |= line.startsWith("set PATH=" + bin + File.pathSeparator);
         classpath |= line.startsWith("set CLASSPATH=");
         assertFalse(line, line.startsWith("export"));
      }
      assertTrue(lines.toString(), path && classpath);
      assertFalse(new File(base, "setenv.sh").exists());
   }
}
