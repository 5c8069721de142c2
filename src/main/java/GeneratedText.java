/*
 * Shows given text in a modal, read-only, scrolling dialog whose OK button disposes it. The
 * constructor builds the layout, appends the text through println, then calls setVisible(true);
 * since the dialog is modal, that call blocks until it closes, so all text must be passed to the
 * constructor to be seen.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GeneratedText extends JDialog implements ActionListener{
    
    private final JButton myButton;
    private final JTextArea myOutput;
    
    public GeneratedText(String title, String pS){
        //SHOW DIALOG
        setTitle(title);
        setLocation(50,50);
        setSize(768,640);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());
        // Modality is set before setVisible so that the blocking applies.
        setModal(true);
        JPanel jp = new JPanel(new FlowLayout());
        myButton = new JButton("OK");
        myButton.addActionListener(this);
        jp.add(myButton);
        add(jp,BorderLayout.SOUTH);
        myOutput = new JTextArea();
        myOutput.setEditable(false);
        myOutput.setBackground(Color.WHITE);
        add(new JScrollPane(myOutput), BorderLayout.CENTER);
        println(pS); //PASS NEW TEXT (RESULT)
        setVisible(true);
    }
    
    public void println(String pText){
        myOutput.append(pText+"\n");
    }
    
    public void print(String pText){
        myOutput.append(pText);
    }

    @Override
    public void actionPerformed(ActionEvent e){
        // Only the OK button closes the dialog through this listener.
        if(e.getSource().equals(myButton)){
             dispose();
        }
    }
}
