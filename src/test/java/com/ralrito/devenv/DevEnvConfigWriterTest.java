/*
 * Tests the configuration writer end to end by starting its main class in a separate JVM, passing
 * the basedir and config system properties and capturing the exit code and the merged output. One
 * test writes a full configuration and checks the shell script and properties file it produces.
 * The other feeds a series of faulty configurations and property settings and expects each run to
 * fail. The static HEADER, write and run members are also used by the other test classes in the
 * package.
 */
package com.ralrito.devenv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the program as it is started, in a child JVM, on a temporary base directory.
 */
public class DevEnvConfigWriterTest {

   /**
    * Prolog put before every test configuration; its DOCTYPE gives the parser a grammar, which is
    * where the expected "must be declared" and "must match" messages come from.
    */
   static final String HEADER = "<?xml version=\"1.0\"?>\n"
         + "<!DOCTYPE devenv SYSTEM \"http://www.acme.example/devenv/devenv.dtd\">\n";

   /**
    * JUnit makes a fresh folder before each test and deletes it afterwards, so runs never see each
    * other's files.
    */
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   /** Exit code and standard output of one run. */
   static final class Run {
      int code;
      String out;
   }

   /**
    * Parent directories are created first, and the text is written as UTF-8, replacing any
    * existing file; an empty string gives an empty file.
    */
   static void write(File file, String text) throws Exception {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
   }

   /** Starts mainClass in a child JVM; pathPrefix, when set, goes before the inherited PATH. */
   static Run run(String mainClass, String pathPrefix, String... props) throws Exception {
      // The child uses the same java executable and class path as this JVM; the -D options must
      // come before the main class name, or java would hand them to main as arguments.
      List<String> cmd = new ArrayList<String>();
      cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
      cmd.add("-cp");
      cmd.add(System.getProperty("java.class.path"));
      cmd.addAll(Arrays.asList(props));
      cmd.add(mainClass);
      // Merging stderr into stdout lets a single loop read everything, so error messages also land
      // in out, where the tests look for them.
      ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
      // With no inherited CLASSPATH, the CLASSPATH line the writer emits ends right after its own
      // entries, as the first test expects.
      pb.environment().remove("CLASSPATH");
      if (pathPrefix != null) {
         // The prefix goes ahead of the inherited PATH, so programs in that directory are found
         // before system ones of the same name.
         pb.environment().put("PATH", pathPrefix + File.pathSeparator + System.getenv("PATH"));
      }
      Process p = pb.start();
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      InputStream in = p.getInputStream();
      byte[] chunk = new byte[4096];
      // Output is read to end of stream before waitFor, so the child never blocks on a full pipe;
      // read returns -1 once the child closes its output.
      for (int n; (n = in.read(chunk)) != -1;) {
         buf.write(chunk, 0, n);
      }
      Run r = new Run();
      r.code = p.waitFor();
      r.out = buf.toString("UTF-8");
      return r;
   }

   /**
    * config is given relative to basedir; every test writes its configuration inside the base
    * folder and passes only the file name.
    */
   static Run runWriter(File basedir, String config) throws Exception {
      return run(DevEnvConfigWriter.class.getName(), null,
            "-Dbasedir=" + basedir.getPath(), "-Dconfig=" + config);
   }

   @Test
   public void writesScriptAndPropertiesAndPrintsNotice() throws Exception {
      // lib/tool.jar is an empty file and bin a directory. TOOL_JAR's first location,
      // missing/tool.jar, does not exist, so the writer has to fall back to the alternative.
      File base = tmp.newFolder("project");
      File jar = new File(base, "lib/tool.jar");
      write(jar, "");
      File bin = new File(base, "bin");
      bin.mkdirs();
      write(new File(base, "devenv.xml"), HEADER + "<devenv>\n"
            + " <table>\n"
            + "  <entry name=\"HOME_DIR\" value=\"${basedir}/home\"/>\n"
            + "  <entry name=\"SEARCH\" path=\"a;b\"/>\n"
            + "  <entry name=\"LIBS\" classpath=\"x.jar,y.jar\"/>\n"
            + " </table>\n"
            + " <project>\n"
            + "  <file name=\"TOOL_JAR\" location=\"missing/tool.jar\" classpath=\"true\" property=\"true\">\n"
            + "   <alternative location=\"lib/tool.jar\"/>\n"
            + "  </file>\n"
            + "  <directory name=\"TOOL_BIN\" location=\"bin\" path=\"true\"/>\n"
            + " </project>\n"
            + "</devenv>\n");

      Run r = runWriter(base, "devenv.xml");

      // The child's output serves as the assertion message, so a failure shows what the writer
      // printed.
      assertEquals(r.out, 0, r.code);
      assertTrue(r.out, r.out.contains("You are running an unregistered version of Devenv."));
      // Expected paths are canonical, so ${basedir}/home must come out as root + "/home".
      String root = base.getCanonicalPath();
      String sep = File.pathSeparator;
      List<String> lines = Files.readAllLines(new File(base, "setenv.sh").toPath());
      assertEquals("#!/bin/sh", lines.get(0));
      // Lists written with ; or , come out joined by File.pathSeparator, e.g. a;b gives a:b on
      // Unix. PATH is quoted, with the path=true directory before the inherited value. CLASSPATH
      // holds only the classpath=true file plus a trailing separator.
      String[] expected = {
            "HOME_DIR=" + root + "/home", "export HOME_DIR",
            "SEARCH=a" + sep + "b", "export SEARCH",
            "LIBS=x.jar" + sep + "y.jar", "export LIBS",
            "TOOL_JAR=" + jar.getCanonicalPath(), "export TOOL_JAR",
            "TOOL_BIN=" + bin.getCanonicalPath(), "export TOOL_BIN",
            "PATH=\"" + bin.getCanonicalPath() + sep + System.getenv("PATH") + "\"",
            "CLASSPATH=\"" + jar.getCanonicalPath() + sep + "\"", "export CLASSPATH"};
      // Only membership is checked, so the order of lines after the shebang may change freely.
      for (String line : expected) {
         assertTrue(line + " in " + lines, lines.contains(line));
      }
      Properties props = new Properties();
      InputStream in = new FileInputStream(new File(base, "devenv.properties"));
      props.load(in);
      in.close();
      assertEquals(root, props.getProperty("basedir"));
      assertEquals(jar.getCanonicalPath(), props.getProperty("TOOL_JAR"));
      // Only basedir and the one entry marked property=true reach the properties file, hence
      // exactly two keys.
      assertEquals(2, props.size());
   }

   @Test
   public void eachMistakeEndsTheRunWithItsMessage() throws Exception {
      // a.txt and dir give the file-versus-directory mistakes something real to point at.
      File base = tmp.newFolder("mistakes");
      write(new File(base, "a.txt"), "");
      new File(base, "dir").mkdirs();
      // Each pair holds a body inside devenv and a fragment of the expected message. The second
      // shows that table must come before project, and the third that a blank name counts as no
      // name.
      String[][] configs = {
            {"<project><bogus/></project>", "Element type \"bogus\" must be declared"},
            {"<project/><table/>", "must match \"(table*,project?)\""},
            {"<table><entry name=\" \" value=\"x\"/></table>", "Entry without a name"},
            {"<table><entry name=\"A\" value=\"1\"/><entry name=\"A\" value=\"2\"/></table>", "Duplicate name A"},
            {"<table><entry name=\"A\" value=\"${B}\"/></table>", "Undefined variable ${B}"},
            {"<project><file name=\"F\" location=\"no.txt\"><alternative location=\"none.txt\"/></file></project>",
                  "No location of F exists"},
            {"<project><file name=\"F\" location=\"a.txt\" required=\"maybe\"/></project>",
                  "Attribute required must be true, yes, false or no"},
            {"<project><file name=\"F\" location=\"dir\"/></project>", "A file location names a directory"},
            {"<project><directory name=\"D\" location=\"a.txt\"/></project>", "A directory location names a file"},
            {"<project><file name=\"F\"/></project>", "File or directory without a location"},
      };
      List<String[]> runs = new ArrayList<String[]>();
      for (int i = 0; i < configs.length; i++) {
         // Each configuration gets its own file, c0.xml, c1.xml and so on, all in one shared base
         // folder.
         write(new File(base, "c" + i + ".xml"), HEADER + "<devenv>" + configs[i][0] + "</devenv>");
         runs.add(new String[] {"-Dbasedir=" + base, "-Dconfig=c" + i + ".xml", configs[i][1]});
      }
      // These runs break the system properties instead. Since their messages are expected rather
      // than c0.xml's, the properties must be checked before any configuration is read.
      runs.add(new String[] {"-Dconfig=c0.xml", "The system property basedir is not set"});
      runs.add(new String[] {"-Dbasedir=" + base, "The system property config is not set"});
      runs.add(new String[] {"-Dbasedir=" + base + "/none", "-Dconfig=c0.xml", " does not exist"});
      runs.add(new String[] {"-Dbasedir=" + base + "/a.txt", "-Dconfig=c0.xml", " is not a directory"});
      runs.add(new String[] {"-Dbasedir=" + base, "-Dconfig=none.xml", "none.xml does not exist"});
      for (String[] args : runs) {
         // The last element is the expected message, cut off before the rest are passed as JVM
         // options.
         String message = args[args.length - 1];
         Run r = run(DevEnvConfigWriter.class.getName(), null, Arrays.copyOf(args, args.length - 1));
         assertEquals(message + ": " + r.out, 1, r.code);
         assertTrue(message + ": " + r.out, r.out.contains("Error: ") && r.out.contains(message));
         assertTrue(r.out, r.out.contains("No environment written"));
      }
      // No failing run, whatever its mistake, leaves a setenv.sh in the shared folder.
      assertFalse(new File(base, "setenv.sh").exists());
   }
}
