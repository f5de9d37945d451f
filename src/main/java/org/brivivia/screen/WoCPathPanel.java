/*
 * Offers the same button-plus-label chooser as WoCFilePanel, but this chooser accepts directories
 * only, so the label holds a folder path. Each press points the chooser at the label's current
 * path and replaces the label text only when the user approves. getPath returns that text.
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

public class WoCPathPanel extends JPanel
{
    JButton button;
    JLabel label;
    String path;
    JFileChooser chooser;

    private class ButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // A label of a single space is not used as a start folder. Other text is, and
            // JFileChooser falls back to a parent folder when the path is not a directory.
            if (!label.getText().equals(" "))
            {
                File file = new File(label.getText());
                chooser.setCurrentDirectory(file);
            }

            int result = chooser.showOpenDialog(WoCPathPanel.this);

            // On cancel, the label stays as it was.
            if (result == JFileChooser.APPROVE_OPTION)
                label.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    public WoCPathPanel(String title, String text, String defaultpath)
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
        // Only folders can be chosen.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    }

    /**
     * The label text is the value: the default until the first approved choice.
     */
    public String getPath()
    {
        return label.getText();
    }
}
