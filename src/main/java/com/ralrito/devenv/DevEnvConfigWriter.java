package com.ralrito.devenv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class DevEnvConfigWriter {

   public static int status = 1;

   private int platformType = 0;

   public int execute() {
      int bool = Setting.gate;
      ConfigReader reader = new ConfigReader();
      try {
         printMessage(VersionInfo.describe());
         printMessage(decodeString(""));
         printMessage(decodeString("\u0001{\u0016)f=yW.`=x\u001e*z!\u007f\u0003$`="));
         reader.load(new FileReader(getConfigFile()));
         printMessage(decodeString("\u0001{\u0004\"c%w\u0019*/ {\u00039f=y\u0004"));
         List settings = reader.getSettings();
         EntryRegistry entryReg = new EntryRegistry();
         entryReg.setBaseDir(getBaseDir());
         entryReg.registerAll(settings);
         ArtifactList items = new ArtifactList();
         ResourceList resources = new ResourceList();
         SettingsLoader values = new SettingsLoader();
         PropertyMap properties = new PropertyMap();
         properties.getEntries().put(decodeString("1\u007f\u0004(k:l"), this.getBaseDir());
         // with the gate set, the first setting is visited before the size is checked
         int i = 0;
         boolean checkEnd = bool == 0;
         while (!checkEnd || i < settings.size()) {
            Setting setting = (Setting) settings.get(i);
            setting.accept(items);
            setting.accept(resources);
            setting.accept(values);
            setting.accept(properties);
            ++i;
            checkEnd = true;
         }
         if (2 == Integer.parseInt("2")) {
            status = new VersionProvider().getVersion();
         }
         printMessage(decodeString("\u0004l\u001e9f=yW(a%w\u0005\"a>{\u00199/ }\u0005$\u007f'"));
         StringBuffer filename = this.buildOutputPath();
         BufferedWriter out = new BufferedWriter(new FileWriter(filename.toString()));
         try {
            this.writeHeader(out);
            this.writeEntries(values, out);
            this.writePath(items, out);
            this.writeClasspath(resources, out);
            printMessage(decodeString("\u0004l\u001e9f=yW=}<n\u0012?{:{\u0004mi:r\u0012"));
            this.writeProperties(properties);
         } finally {
            out.close();
         }
         int retcode = 2;
         if (0 == bool) {
            if (retcode == Integer.parseInt("2")) {
               reader.checkLicense();
            }
            printMessage(decodeString("\u0017q\u0019("));
            retcode = 0;
         }
         return retcode;
      }
      catch (Exception ex) {
         this.printException(ex);
         System.out.println();
         this.printLog(DevEnvConfigWriter.decodeString("\u001dqW(a%w\u0005\"a>{\u00199/$l\u001e9{6p"));
         return 1;
      }
   }

   private void writeHeader(BufferedWriter out) throws IOException {
      if (this.isShellScript()) {
         out.write(DevEnvConfigWriter.decodeString("p?X/f=1\u0004%"));
         out.newLine();
         out.newLine();
         if (Setting.gate == 0) {
            return;
         }
      }
      out.write(DevEnvConfigWriter.decodeString("\u0013{\u0014%`sq\u0011+"));
      out.newLine();
      out.newLine();
   }

   private StringBuffer buildOutputPath() throws IOException {
      int bool = Setting.gate;
      StringBuffer filename = new StringBuffer(this.getBaseDir() + "/" + DevEnvConfigWriter.decodeString(" {\u0003(a%"));
      boolean enabled = this.isBatchFile();
      if (bool == 0) {
         if (enabled) {
            filename.append(DevEnvConfigWriter.decodeString("}|\u00169"));
            return filename;
         }
         enabled = this.isShellScript();
      }
      if (enabled) {
         filename.append(DevEnvConfigWriter.decodeString("}m\u001f"));
         if (bool == 0) {
            return filename;
         }
      }
      throw new IllegalStateException(DevEnvConfigWriter.decodeString(""));
   }

   private void writeProperties(PropertyMap map) throws IOException {
      int bool = Setting.gate;
      Properties props = new Properties();
      Collection entrySet = map.getEntries().entrySet();
      copy: {
         if (bool == 0 && entrySet.size() <= 0) {
            break copy;
         }
         Iterator iter = entrySet.iterator();
         boolean checkNext = bool == 0;
         while (!checkNext || iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            props.setProperty((String)entry.getKey(), (String)entry.getValue());
            checkNext = true;
         }
      }
      File propfile = new File(this.getBaseDir() + File.separator + DevEnvConfigWriter.decodeString("7{\u0001(a%0\u0007?`#{\u00059f6m"));
      boolean bl = propfile.exists();
      check: {
         if (bool == 0) {
            if (!bl) {
               break check;
            }
            bl = propfile.canWrite();
         }
         if (!bl) {
            throw new IllegalStateException(DevEnvConfigWriter.decodeString("\u0010\u007f\u0019#`'>\u0000?f'{W") + propfile.getAbsolutePath());
         }
      }
      FileOutputStream out = new FileOutputStream(propfile.getAbsolutePath());
      try {
         props.store(out, DevEnvConfigWriter.decodeString("") + VersionInfo.describe());
      } finally {
         out.close();
      }
   }

   private void writeEntries(SettingsLoader container, BufferedWriter out) throws IOException {
      int bool = Setting.gate;
      Collection entrySet = container.getValues().entrySet();
      if (bool == 0 && entrySet.size() <= 0) {
         return;
      }
      Iterator iter = entrySet.iterator();
      boolean checkNext = bool == 0;
      while (!checkNext || iter.hasNext()) {
         Map.Entry entry = (Map.Entry)iter.next();
         if (bool == 0) {
            if (this.isBatchFile()) {
               out.write(DevEnvConfigWriter.decodeString(" {\u0003m"));
            }
            out.write((String)entry.getKey());
            out.write(61);
            out.write((String)entry.getValue());
            out.newLine();
         }
         this.writeExport((String)entry.getKey(), out);
         checkNext = true;
      }
   }

   private void writePath(ArtifactList list, BufferedWriter out) throws IOException {
      int bool = Setting.gate;
      String result = null;
      List items = list.getItems();
      if (bool == 0) {
         if (items.size() > 0) {
            items = list.getItems();
            result = TemplateUtil.joinPaths(items).toString();
         }
      } else {
         result = TemplateUtil.joinPaths(items).toString();
      }
      String syspath = result;
      if (bool == 0) {
         if (syspath == null) {
            return;
         }
         syspath = PlatformEnvironment.lookup(DevEnvConfigWriter.decodeString("\u0003_#\u0005"));
         if (syspath == null) {
            syspath = PlatformEnvironment.lookup(DevEnvConfigWriter.decodeString("\u0003\u007f\u0003%"));
         }
      }
      String cmdOutput;
      String pathOutput;
      if (this.platformType == 3) {
         cmdOutput = PlatformEnvironment.readOutput(result);
         pathOutput = PlatformEnvironment.readOutput(syspath);
      } else {
         cmdOutput = result;
         pathOutput = syspath;
      }
      String value = TemplateUtil.appendUnique(cmdOutput, pathOutput);
      this.writeLine(out, DevEnvConfigWriter.decodeString("\u0003_#\u0005"), value);
      out.newLine();
   }

   private void writeClasspath(ResourceList list, BufferedWriter out) throws IOException {
      if (list.getResources().size() > 0) {
         String value = TemplateUtil.joinPathsWith(list.getResources(), PlatformEnvironment.lookup(DevEnvConfigWriter.decodeString("\u0010R6\u001e\\\u0003_#\u0005")));
         this.writeLine(out, DevEnvConfigWriter.decodeString("\u0010R6\u001e\\\u0003_#\u0005"), value);
         out.newLine();
         this.writeExport(DevEnvConfigWriter.decodeString("\u0010R6\u001e\\\u0003_#\u0005"), out);
      }
   }

   private void writeLine(BufferedWriter out, String keyval, String value) throws IOException {
      int bool = Setting.gate;
      String comment = "";
      boolean enabled = this.isShellScript();
      prefix: {
         if (bool == 0) {
            if (enabled) {
               comment = "\"";
               break prefix;
            }
            enabled = this.isBatchFile();
         }
         if (enabled) {
            out.write(DevEnvConfigWriter.decodeString(" {\u0003m"));
         }
      }
      out.write(keyval + "=" + comment + value + comment);
   }

   private void writeExport(String name, BufferedWriter out) throws IOException {
      if (this.isShellScript()) {
         out.write(DevEnvConfigWriter.decodeString("6f\u0007\"}'>"));
         out.write(name);
         out.newLine();
      }
   }

   private boolean isShellScript() {
      return PlatformEnvironment.isUnix();
   }

   private boolean isBatchFile() {
      return PlatformEnvironment.isWindows();
   }

   private String getBaseDir() throws IOException {
      int var = Setting.gate;
      String directory = System.getProperty(DevEnvConfigWriter.decodeString("1\u007f\u0004(k:l"));
      if (directory == null) {
         StringBuffer sb = new StringBuffer();
         sb.append(DevEnvConfigWriter.decodeString("\u0007v\u0012m|*m\u0003(bsn\u0005\"\u007f6l\u00034/1\u007f\u0004(k:lW$|sp\u00189/ {\u0003w/!k\u0019mx:j\u001fm\"\u0017|\u0016>j7w\u0005p3#l\u0018'j0jW)f!{\u00149`!gI"));
         sb.append(DevEnvConfigWriter.decodeString(""));
         sb.append(DevEnvConfigWriter.decodeString(""));
         sb.append(DevEnvConfigWriter.decodeString(""));
         sb.append(DevEnvConfigWriter.decodeString(""));
         sb.append(DevEnvConfigWriter.decodeString(""));
         sb.append(DevEnvConfigWriter.decodeString(""));
         throw new IllegalArgumentException(sb.toString());
      }
      File basedir = new File(directory);
      boolean bl = basedir.exists();
      if (var == 0) {
         if (!bl) {
            throw new IllegalArgumentException(DevEnvConfigWriter.decodeString("\u0011\u007f\u0004(/7w\u0005(l'q\u00054/") + directory + DevEnvConfigWriter.decodeString("sz\u0018(|sp\u00189/6f\u001e>{"));
         }
         bl = basedir.isDirectory();
      }
      if (!bl) {
         throw new IllegalArgumentException(DevEnvConfigWriter.decodeString("\u0011\u007f\u0004(/7w\u0005(l'q\u00054/") + directory + DevEnvConfigWriter.decodeString("sw\u0004ma<jW,/7w\u0005(l'q\u00054"));
      }
      return basedir.getCanonicalPath();
   }

   private String getConfigFile() throws IOException {
      int var = Setting.gate;
      String configName = System.getProperty(DevEnvConfigWriter.decodeString("0q\u0019+f4"));
      String pathname = configName;
      if (var == 0) {
         if (pathname == null) {
            StringBuffer sb = new StringBuffer();
            sb.append(DevEnvConfigWriter.decodeString("\u0007v\u0012m|*m\u0003(bsn\u0005\"\u007f6l\u00034/0q\u0019+f4>\u001e>/=q\u0003m|6jMm}&pW:f'vW`K0q\u0019+f4#K.`=x\u001e*z!\u007f\u0003$`=>\u0011$c62W?j?\u007f\u0003$y6>\u0003\"/1\u007f\u0004(k:lI"));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            sb.append(DevEnvConfigWriter.decodeString(""));
            throw new IllegalArgumentException(sb.toString());
         }
         pathname = this.getBaseDir() + File.separator + configName;
      }
      File file = new File(pathname);
      boolean bl = file.exists();
      if (var == 0) {
         if (!bl) {
            throw new IllegalArgumentException(DevEnvConfigWriter.decodeString("\u0010q\u0019+f4k\u0005,{:q\u0019mi:r\u0012m") + pathname + DevEnvConfigWriter.decodeString("sz\u0018(|sp\u00189/6f\u001e>{"));
         }
         bl = file.isFile();
      }
      if (!bl) {
         throw new IllegalArgumentException(DevEnvConfigWriter.decodeString("\u0010q\u0019+f4k\u0005,{:q\u0019mi:r\u0012m") + pathname + DevEnvConfigWriter.decodeString("sw\u0004ma<jW,/5w\u001b("));
      }
      return file.getCanonicalPath();
   }

   private void printMessage(String msg) {
      if (msg != null) {
         System.out.println(DevEnvConfigWriter.decodeString("") + msg);
      }
   }

   private void printLog(String msg) {
      if (msg != null) {
         System.out.println(DevEnvConfigWriter.decodeString("\u0016l\u0005\"}i>") + msg);
      }
   }

   public static void printLine(String msg) {
      if (msg != null) {
         System.out.println(DevEnvConfigWriter.decodeString("") + msg);
      }
   }

   private void printException(Exception ex) {
      this.printLog(TemplateUtil.describeException(ex));
   }

   public static void main(String[] args) throws Exception {
      System.exit(new DevEnvConfigWriter().execute());
   }

   public DevEnvConfigWriter() throws Exception {
      this.platformType = PlatformEnvironment.getPlatformType();
   }

   // XOR with a repeating five-value key
   private static String decodeString(String str) {
      char[] data = str.toCharArray();
      int len = data.length;
      for (int i = 0; i < len; ++i) {
         int key;
         switch (i % 5) {
            case 0: {
               key = 83;
               break;
            }
            case 1: {
               key = 30;
               break;
            }
            case 2: {
               key = 119;
               break;
            }
            case 3: {
               key = 77;
               break;
            }
            default: {
               key = 15;
            }
         }
         data[i] = (char)(data[i] ^ key);
      }
      return new String(data);
   }

}
