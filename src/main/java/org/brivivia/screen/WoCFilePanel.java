/*
 * Shows a button that opens a file chooser and a label holding the chosen path, which getPath
 * returns. The label starts with a default path. Each button press first points the chooser at the
 * label's current path, then replaces the label text only if the user approves a choice. Both
 * files and directories can be chosen.
 */
package org.brivivia.screen;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class WoCFilePanel extends JPanel
{
    JButton button;
    JLabel label;
    String path;
    JFileChooser chooser;

    private class ButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // A label holding only a single space is not used as a start location. Any other text
            // is passed on, and JFileChooser falls back to a parent folder when the path is not a
            // directory.
            if (!label.getText().equals(" "))
            {
                File file = new File(label.getText());
                chooser.setCurrentDirectory(file);
            }

            // Blocks until the modal dialog closes; this panel is its parent.
            int result = chooser.showOpenDialog(WoCFilePanel.this);

            // On cancel or error, the label, and so getPath, keep their previous value.
            if (result == JFileChooser.APPROVE_OPTION)
                label.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * title labels the border, text is the button caption and defaultpath is the initial label
     * text.
     */
    public WoCFilePanel(String title, String text, String defaultpath)
    {

        setLayout(new BorderLayout());
        setBorder(
           BorderFactory.createTitledBorder(
                           BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),title, TitledBorder.LEFT, TitledBorder.TOP)
            );
        button = new JButton(text);
        button.addActionListener(new ButtonListener());
        add(button, BorderLayout.WEST);

        label = new JLabel(defaultpath);
        add(label, BorderLayout.SOUTH);

        chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.OPEN_DIALOG);
        chooser.setMultiSelectionEnabled(false);
        // Unlike WoCPathPanel, files as well as folders can be selected.
        chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

    }

    /**
     * The label text is the value: whatever the user last approved, or the default.
     */
    public String getPath()
    {
        return label.getText();
    }
}
