/*
 * Manages the plugin's translation files. Enabling builds a languages folder under the data
 * folder, records which language YAML files are bundled in the plugin JAR, copies any not yet on
 * disk, lists what the folder holds, and then selects the language named in the main config.
 * setLanguage loads the chosen file into config, which the getConverted methods read to turn keys
 * into display text with color codes and symbols applied. Switching language also persists the
 * choice, clears the Messenger cache and refreshes the challenge GUI.
 */
package de.dratelor.challenges.language;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.utils.Manager;
import de.dratelor.challenges.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager extends Manager {

   /**
    * Disk file of the active language; saveLanguageConfig writes config back to it.
    */
   private File file;
   private FileConfiguration config;

   private String currentLanguage;

   private String languagesPath;
   /**
    * Holds file names with their extension, such as EN_en.yml, not bare language names, which is
    * why membership checks append .yml.
    */
   private List<String> availableLanguages;
   /**
    * Maps a bundled file name to its path inside the JAR, with any leading slash removed, so it
    * can be opened as a class loader resource.
    */
   private HashMap<String, String> languageFilePaths;

   private static final String configPath = "language";

   public LanguageManager(@Nonnull ChallengeSystem main) {
      super(main);
   }

   @Override
   public void load() {
      this.availableLanguages = new ArrayList<>();
      this.languageFilePaths = new HashMap<>();
   }

   @Override
   public void enable() {
      languagesPath = main.getDataFolder().getPath() + "/" + configPath;
      languageFilePaths = new HashMap<>();

      File dir = new File(languagesPath);
      if(!dir.exists())
         dir.mkdir();

      // The order matters: JAR paths must be known before copying, and the folder must be filled
      // before it is listed, or the configured language may not be found and the fallback is used
      // instead.
      setLanguageFilePaths();
      copyFilesFromPlugin();
      updateAvailableLanguages();

      loadLanguageFromConfig();
   }

   @Override
   public void disable() {

   }

   public FileConfiguration getConfig() {
      return config;
   }

   public String getLanguage() {
      return currentLanguage;
   }

   public List<String> getAvailableLanguages() {
      return availableLanguages;
   }

   public List<String> getAvailableLanguageNames() {
      List<String> names = new ArrayList<>();
      for(String lang : getAvailableLanguages()) {
         String name = lang.replace(".yml", "");
         names.add(name);
      }
      return names;
   }

   public boolean setLanguage(String language) {
      // Example: setLanguage("DE_de") succeeds only if DE_de.yml was listed from the languages
      // folder; otherwise nothing changes and false is returned.
      if(!availableLanguages.contains(language + ".yml"))
         return false;

      this.currentLanguage = language;
      // The choice is saved and reloaded in the main config so it survives a restart and is read
      // again by loadLanguageFromConfig.
      main.getConfig().set(configPath, language);
      main.saveConfig();
      main.reloadConfig();
      setLanguageFile( language + ".yml");

      // The cache is cleared only after the new file is loaded, so later lookups read the new
      // language.
      Messenger.clearCache();
      ChallengeSystem.getChallengeManager().updateGui();

      return true;
   }

   public void saveLanguageConfig() {
      try {
         config.save(file);
      } catch(IOException e) {
         Bukkit.getLogger().warning("Couldn't save language file!");
      }
   }

   private void loadLanguageFromConfig() {
      String languageName = main.getConfig().getString(configPath);
      // A missing or unknown configured name falls back to EN_en; the fallback also goes through
      // setLanguage, so it only takes effect if EN_en.yml exists.
      if(availableLanguages.contains(languageName + ".yml"))
         this.setLanguage(languageName);
      else
         this.setLanguage("EN_en");

      Bukkit.getLogger().info("Loaded language from " + this.currentLanguage + ".yml");
   }

   /**
    * Converts default color codes to bukkit color codes and replaces placeholders
    * with special characters
    *
    *   {arrow}  ->  » 
    *   {dot}    ->  ● 
    *   {arrow2} ->  ➥ 
    *   {x}      ->  ✘ 
    */
   public String getConvertedStringFromConfig(String config_string) {
      String value;
      // A missing key returns a visible N/A notice naming the key instead of null, so gaps show up
      // in the displayed text.
      if ((value = config.getString(config_string)) == null) {
         return Utils.colorByte + "4N/A (check language file, missing String: " + config_string + ")";
      }
      // Example: "&a{arrow} Start" becomes the color byte, then a, then » Start.
      return value
         .replace("&",  Utils.colorByte)
         .replace("{arrow}", "\u00BB")
         .replace("{dot}", "\u25CF")
         .replace("{arrow2}", "\u27A5")
         .replace("{x}", "\u2718");
   }

   /**
    * Works like getConvertedStringFromConfig but with lists, additionally replacing {arrowback} with «
    */
   public List<String> getConvertedStringListFromConfig(String config_string) {
      List<String> converted = new ArrayList<>();
      if (config.getStringList(config_string) == null) {
         converted.add("4N/A (check language file, missing String: " + config_string + ")");
         return converted;
      }
      for (String line : config.getStringList(config_string)) {
         // "{arrow}" cannot match inside "{arrowback}" because of the closing brace, so the order
         // of these two replacements does not matter.
         line = line.replace("&",  Utils.colorByte)
            .replace("{arrow}", "\u00BB")
            .replace("{arrowback}", "\u00AB")
            .replace("{dot}", "\u25CF")
            .replace("{arrow2}", "\u27A5")
            .replace("{x}", "\u2718");
         converted.add(line);
      }
      return converted;
   }

   public void updateAvailableLanguages() {
      // Rebuilt from the folder on each call, and every regular file counts regardless of its
      // extension.
      availableLanguages.clear();
      final File[] files = new File(languagesPath).listFiles();
      for(File file: files) {
         if(file.isFile())
            availableLanguages.add(file.getName());
      }
      Bukkit.getLogger().info("Found " + availableLanguages.size() + " available language files!");
   }

   public void setLanguageFilePaths() {

      try {
         // Walks the languages folder inside the plugin JAR, yielding paths such as
         // languages/EN_en.yml.
         List<Path> result = getPathsFromResourceJAR("languages");
         for (Path path : result) {
            String filePathInJAR = path.toString();
            // Class loader resource names must not start with a slash, so one is stripped if the
            // path has it.
            if (filePathInJAR.startsWith("/"))
               filePathInJAR = filePathInJAR.substring(1, filePathInJAR.length());

            languageFilePaths.put(path.getFileName().toString(), filePathInJAR);
         }
      } catch (URISyntaxException | IOException e) {
         e.printStackTrace();
      }

   }

   private void setLanguageFile(String languageFile) {
      if (!main.getDataFolder().exists()) {
         main.getDataFolder().mkdir();
      }

      // Resolved inside the languages folder. If the file is absent it is first copied from the
      // JAR, which throws IllegalArgumentException when no bundled file has that name.
      file = new File(languagesPath, languageFile);

      if (!file.exists()) {
         copyLanguageFileToFolder(languageFile);
      }

      config = YamlConfiguration.loadConfiguration(file);
      // Saving right after loading writes the file back to disk in the form the YAML configuration
      // serializes.
      config.options().copyDefaults(true);
      saveLanguageConfig();
   }

   private void copyFilesFromPlugin() {
      for(String languageFile: languageFilePaths.keySet()) {
         copyLanguageFileToFolder(languageFile);
      }
   }

   private void copyLanguageFileToFolder(String languageFile) {
      // keep existing (possibly edited) language files
      if (new File(languagesPath, languageFile).exists()) {
         return;
      }
      // The resource stream is written straight to languagesPath/languageFile.
      File resourceFile = convertInputStreamToResourceFile(getFileFromResourceAsStream(languageFilePaths.get(languageFile)), languageFile);
      if (!new File(languagesPath, resourceFile.getName()).exists()) {
         copy(resourceFile, languagesPath);
      }
   }

   private File convertInputStreamToResourceFile(InputStream stream, String languageFile) {
      File file = new File(languagesPath + "/" + languageFile);
      try {
         FileUtils.copyInputStreamToFile(stream, file);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return file;
   }

   // Copy a file to a destination
   private void copy(File file, String destination) {
      try {
         InputStream source = new FileInputStream(file);
         if (!file.exists()) {
            Files.copy(source, Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
         }
      } catch (IOException e) {
         Bukkit.getLogger().warning("Could not copy file: " + file.getName());
         e.printStackTrace();
      }
   }

   private InputStream getFileFromResourceAsStream(String filePath) {

      // The class loader that loaded the class
      ClassLoader classLoader = getClass().getClassLoader();
      // Resource names are resolved from the class loader root, using the JAR-relative paths
      // stored in languageFilePaths.
      InputStream inputStream = classLoader.getResourceAsStream(filePath);

      if (inputStream == null) {
         throw new IllegalArgumentException("File not found: " + filePath + " (If this is a reload, please restart the Server)");
      } else {
         return inputStream;
      }


   }

   private List<Path> getPathsFromResourceJAR(String folder) throws URISyntaxException, IOException {
      String jarPath = Utils.getJarPath();
      URI uri = URI.create(jarPath);

      // The file system is closed when this method returns, and setLanguageFilePaths only takes
      // strings and file names from the returned paths.
      try (FileSystem fs = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
         return  Files.walk(fs.getPath(folder))
            .filter(Files::isRegularFile)
            .collect(Collectors.toList());
      }
   }


}
