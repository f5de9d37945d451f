/*
 * Shows an installation log and runs the whole audio merge while it is being constructed. It reads
 * the audio definition files from the working directory and reorders them by a modular loading
 * controls file when one is found. It then reads the matching files under Assets/XML/Audio, merges
 * source into target and writes each merged file back. Progress and errors go to the log through
 * the three set...Text methods, each of which appends a prefixed line and resets the whole text.
 * Because this work runs in the constructor, creating the panel, as WoCTabbedPane does, performs
 * the merge.
 */
package org.brivivia.screen;

import java.awt.BorderLayout;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import org.brivivia.CivFile;
import org.brivivia.WoCFileReader;
import org.brivivia.WoCMerger;
import org.brivivia.convert.XMLAndDependency;
import org.brivivia.defines.CDAudio2DScripts;
import org.brivivia.defines.CDAudio3DScripts;
import org.brivivia.defines.CDAudioDefines;
import org.brivivia.defines.CDAudioSoundscapeScripts;
import org.brivivia.defines.CDMLF_CIV4ModularLoadingControls;

public class WoCInstallMainPanel extends JPanel
{
    private LayoutSettings layoutSettings;
    private JTextArea installLog;
    private JScrollPane scroller;
    /**
     * The whole log so far; each set...Text call appends to it and replaces the text area content
     * with it.
     */
    private String logText = "";

    /**
     * Prefix for completed actions, such as each merged file written.
     */
    private static final String LOG_PROMPT = "Action: ";   
    private static final String ERROR_PROMPT = "ERROR: ";
    private static final String MESSAGE_PROMPT = "Message: ";

    /**
     * Appending just a separator makes the source the working directory itself. Both paths use
     * the platform's separator.
     */
    public static final String MODULES_DIR = File.separator; // Modules folder
    /**
     * Resolved from the working directory: up two levels, then into Assets/XML/Audio.
     */
    public static final String XMLAUDIO_DIR = "/../../Assets/XML/Audio".replace('/', File.separatorChar); // Assets XML Audio folder

    /**
     *   Information on the different readers/merge combinations
     */
    public static final CivConvInfo[] infos = new CivConvInfo[] {
        new CivConvInfo("AudioSoundScape",new CDAudioSoundscapeScripts(),new XMLAndDependency()),
        new CivConvInfo("Audio2D",new CDAudio2DScripts(),new XMLAndDependency()),
        new CivConvInfo("Audio3D",new CDAudio3DScripts(),new XMLAndDependency()),
        new CivConvInfo("AudioDefines",new CDAudioDefines(),new XMLAndDependency()),
    };

    /**
     *   Main Constructor
     */
    public WoCInstallMainPanel()
    {
        setLayout(new BorderLayout());
        layoutSettings = new LayoutSettings();

        setBorder(BorderFactory.createTitledBorder(
                               BorderFactory.createLoweredBevelBorder(),"Installation Log", TitledBorder.CENTER, TitledBorder.TOP)
        );        

        installLog = new JTextArea("");
        scroller = new JScrollPane(installLog);
        add(scroller, BorderLayout.CENTER);

        setMessageText("Application loaded");
    
    /**
     *   Create readers for source and target
     */
        WoCFileReader audioSource = new WoCFileReader(this);
        // new File("").getAbsolutePath() gives the working directory; adding MODULES_DIR appends a
        // trailing separator.
        String sourcePath = new File("").getAbsolutePath()+MODULES_DIR;
        // Reads the source files that match one of the four audio entries in infos.
        audioSource.read(sourcePath,infos);
        // The modules are merged in the order of the modular loading controls file, when there is one.
        WoCFileReader mlfReader = new WoCFileReader(this);
        // A separate reader looks in the same folder only for the modular loading controls
        // definition.
        mlfReader.read(sourcePath,new CivConvInfo[] {new CivConvInfo("MLF",new CDMLF_CIV4ModularLoadingControls())});
        // Without that file, the source files keep the order the reader produced.
        if (!mlfReader.getCivFiles().isEmpty())
            audioSource.orderByMLF(mlfReader);
        WoCFileReader audioTarget = new WoCFileReader(this);
        // The target is resolved relative to the working directory. For example, a working
        // directory of X/Mods/Name gives X/Mods/Name/../../Assets/XML/Audio, which is
        // X/Assets/XML/Audio.
        String targetPath = new File("").getAbsolutePath()+XMLAUDIO_DIR;
        audioTarget.read(targetPath,infos);

    /**
     *   Create merger
     */
        WoCMerger audioMerger = new WoCMerger(this);
        try
        {
            // Target goes first and source second. The returned list holds CivFile objects, each
            // carrying the file it will be written to.
            List mergedCivFiles = audioMerger.mergeCivFiles(audioTarget, audioSource);
            for (Iterator iterM=mergedCivFiles.iterator(); iterM.hasNext();)
            {
                CivFile merged =  (CivFile) iterM.next();
                try
                {
                /**
                 *   Write new file
                 */
                    BufferedWriter writeTarget = new BufferedWriter( new FileWriter(merged.getFile()));
                    // The finally block closes the writer even when writing throws, so a failed
                    // file does not keep its handle open.
                    try
                    {
                        merged.writeFile(writeTarget);
                    }
                    finally
                    {
                        writeTarget.close();
                    }
                    // Logged only after the file has been written and closed.
                    setLogText("Merge file written successfully "+merged.getFile().getPath());
                }
                catch (Exception e)
                {
                    // A failure on one file is logged, and the loop goes on with the next file.
                    setErrorText("Merge failed "+merged.getFile().getPath());
                }                
            }
        }
        catch (Exception e)
        {
            // When mergeCivFiles throws, no file is written and only this line is logged.
            setErrorText("Error merging files, abort");
        }
    /**
     *   Done
     */
        setMessageText("Application done");
    }
    /**
     * Each call appends one line and sets the whole text again, so the log only grows.
     */
    public void setLogText(String text)
    {
        logText += LOG_PROMPT + text+"\n";
        installLog.setText(logText);
    }
    public void setMessageText(String text)
    {
        logText += MESSAGE_PROMPT + text+"\n";
        installLog.setText(logText);
    }
    /**
     * Used both for a single failed file and for an aborted merge.
     */
    public void setErrorText(String text)
    {
        logText += ERROR_PROMPT + text+"\n";
        installLog.setText(logText);
    }

}
