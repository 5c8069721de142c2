import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * JFrame includes all elements of a graphical app:
 * <ul>
 * <li>Menu
 * <li>drawing panel
 * <li>button panel
 * <li>tables for vertices and edges
 * </ul>
 */
public class JGraph extends JFrame
        implements TableModelListener, ActionListener {
    /**
     * handles mouse and keyboard events to draw the shapes
     */
    private DrawPanel dp;
    /**
     * the lower status line of GGD
     */
    private JLabel jlStatus;
    /**
     * the run button of the code panel
     */
    private JButton jbRUN;
    /**
     * the reset button of the code panel
     */
    private JButton jbReset;
    /**
     * the DFS Button for the full search
     */
    private JButton jbDSAll;
    /**
     * the reset marks button
     */
    private JButton jbDeselect;
    /**
     * the DFS Button for the single search
     */
    private JButton jbDSOne;
    /**
     * the BFS Button for the full search
     */
    private JButton jbBSAll;
    /**
     * the BFS Button for the single search
     */
    private JButton jbBSOne;
    /**
     * the TextFields for searching process
     */
    private JTextField jtDSAll1, jtDSOneS, jtDSOneE,
            jtBSAll1, jtBSOneS, jtBSOneE;
    /**
     * the speed slider
     */
    private JSlider jAnimSlider;
    /**
     * the actual ActorVertices arrayList
     */
    private ArrayList<ActorVertex> actorVertexList;
    /**
     * the ArrayList of the ActorEdges
     */
    private ArrayList<ActorEdge> actorEdgeList;
    /**
     * the table for the vertices
     */
    private JTable tabV;
    /**
     * the table for the edges
     */
    private JTable tabE;
    /**
     * the table models for the existing vertices
     */
    private DefaultTableModel modelV;
    /**
     * the table mode for the existing edges
     */
    private DefaultTableModel modelE;
    /**
     * the one and only menu bar
     */
    private JMenuBar jmbar;
    /**
     * the menu file JMenu
     */
    private JMenu jmenuF;
    /**
     * the menu edit JMenu
     */
    private JMenu jmenuE;
    /**
     * the menu help JMenu
     */
    private JMenu jmenuH;
    /**
     * the code example menu
     */
    private JMenu jmH3;
    /**
     * a timer to reset the red status line
     */
    private Timer timer;
    /**
     * the delay of the timer
     */
    private int timerDelay = 10000;
    /**
     * the divider between Designer ad Code view
     */
    private GSplitPane gsp;
    /**
     * the text area of the logic code panel
     */
    private JTextArea jta;
    /**
     * the result output area of the logic code panel
     */
    private JTextArea jtb;
    /**
     * the tabbed pane to switch between designer, simulation and code view
     */
    private JTabbedPane jtabP;
    /**
     * the JPanel for the design view tables
     */
    private JPanel jpR;
    /**
     * the JPanel for the simulation view
     */
    private JPanel jpR2;
    /**
     * the JPanel for the logic code view
     */
    private JPanel jpR3;
    /**
     * whether a search in the Simulation view has
     * found the searched vertex, which ends the search
     */
    private boolean vGefunden = false;
    /**
     * the different menu items
     */
    private JMenuItem jmNewE, jmLoad, jmSav, jmNeu, jmGen, jmExp, jmExit,
            jmH1, jmH2, jmHEx1, jmHEx2, jmHEx3, jmStopE;
    /**
     * the dialog icon
     */
    private ImageIcon icon;

    /**
     * the normal status line text
     */
    private final String statusNormalText =
            "GGD v.2021b - Running Java "
                    + System.getProperty("java.version") + " ";

    /**
     * the graph being edited
     */
    private Graph myGraph = new Graph();

    /**
     * creates a new instance of JGraph
     */
    public JGraph() {
        try {
            setTitle("Graphical Graph Designer");
            setSize(800, 600);
            setLocation(0, 0);
            setExtendedState(MAXIMIZED_BOTH);
            setLayout(new BorderLayout());
            setDefaultCloseOperation(EXIT_ON_CLOSE);
            // change divider location with frame resize
            addComponentListener(new ComponentAdapter() {
                @Override
                public void componentResized(ComponentEvent e) {
                    // Keeps the drawing side at 65 % of the frame width on every resize, e.g. a
                    // 1000 px frame puts the divider at 650. gsp is assigned further down; the
                    // listener only touches it when a resize event is delivered.
                    gsp.getSplitPane().setDividerLocation(
                            (int) (0.65 * e.getComponent().getSize().getWidth()));
                }
            });

            URL url = getClass().getResource("ic_quest.png");
            icon = new ImageIcon(url);
            // create and add single menu bar
            jmbar = new JMenuBar();
            // first create menu "File" and save, load and exit menu items
            jmenuF = new JMenu("File");

            jmNeu = new JMenuItem("New Project");
            jmNeu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            jmNeu.addActionListener(this);
            jmenuF.add(jmNeu);

            jmLoad = new JMenuItem("Open Project...");
            jmLoad.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            jmLoad.addActionListener(this);
            jmenuF.add(jmLoad);

            jmSav = new JMenuItem("Save Project...");
            jmSav.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            jmSav.addActionListener(this);
            jmenuF.add(jmSav);

            jmGen = new JMenuItem("Generate Java code");
            jmGen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            jmGen.addActionListener(this);
            jmenuF.add(jmGen);

            jmExp = new JMenuItem("Export Java class");
            jmExp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            jmExp.addActionListener(this);
            jmenuF.add(jmExp);

            jmExit = new JMenuItem("Exit");
            jmExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            jmExit.addActionListener(this);
            jmenuF.add(jmExit);
            jmbar.add(jmenuF);
            // create menu "Edit" and it's sub menu items
            jmenuE = new JMenu("Edit");

            JMenuItem jmNewV = new JMenuItem("New Vertex");
            // A typed character with no modifier, so the shortcut fires on the key alone. The same
            // holds for 'e', 'm' and 'r' below.
            jmNewV.setAccelerator(
                    KeyStroke.getKeyStroke('n'));
            jmNewV.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // The vertex lands at least 50 px from each panel edge: with a width
                            // of 600, x runs from 50 to 549.
                            ActorVertex a = new ActorVertex(
                                    (int) (Math.random() * (dp.getWidth() - 100)
                                            + 50),
                                    (int) (Math.random() * (dp.getHeight() - 100)
                                            + 50));
                            actorVertexList.add(a);
                            dp.setActorVertexList(actorVertexList);
                            // refresh the tables
                            syncTable();
                        }
                    }
            );
            jmenuE.add(jmNewV);
            // the menu item to start the edge mode
            jmNewE = new JMenuItem("New Edge");
            jmNewE.setAccelerator(
                    KeyStroke.getKeyStroke('e'));
            jmNewE.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            dp.startEdgeMode();
                        }
                    }
            );
            jmenuE.add(jmNewE);
            // a menu item to undo the edge mode
            jmStopE = new JMenuItem("Undo Edge");
            jmStopE.setAccelerator(
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
            jmStopE.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            dp.stopEdgeMode();
                        }
                    }
            );
            jmenuE.add(jmStopE);

            JMenuItem jmMark = new JMenuItem("Toggle Mark");
            jmMark.setAccelerator(
                    KeyStroke.getKeyStroke('m'));
            jmMark.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // If a vertex and an edge are both selected, both are toggled.
                            if (dp.getSelectedActorVertex() != null) {
                                dp.getSelectedActorVertex().toggleMark();
                                dp.repaint(); // refresh
                                syncTable();  // refresh
                            }
                            if (dp.getSelectedActorEdge() != null) {
                                dp.getSelectedActorEdge().toggleMark();
                                dp.repaint(); // refresh
                                syncTable();  // refresh
                            }
                        }
                    }
            );
            jmenuE.add(jmMark);

            JMenuItem jmRem = new JMenuItem("Remove");
            jmRem.setAccelerator(
                    KeyStroke.getKeyStroke('r'));
            jmRem.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // A selected vertex takes precedence; the selected edge is only
                            // removed when no vertex is selected.
                            if (dp.getActorVertexList().size() > 0
                                    && dp.getSelectedActorVertex() != null) {
                                dp.removeSelectedVertex();
                            } else {
                                if (dp.getActorEdgeList().size() > 0
                                        && dp.getSelectedActorEdge() != null) {
                                    dp.removeSelectedEdge();
                                }
                            }
                        }
                    }
            );
            jmenuE.add(jmRem);

            jmbar.add(jmenuE);
            // startes a web browser with an introduction
            jmenuH = new JMenu("Help");
            jmH1 = new JMenuItem("How to...");
            jmH1.addActionListener(this);
            jmenuH.add(jmH1);
            jmH2 = new JMenuItem("About");
            jmH2.addActionListener(this);
            jmenuH.add(jmH2);
            jmH3 = new JMenu("Code examples");
            jmenuH.add(jmH3);
            jmHEx1 = new JMenuItem("1: Create Graph");
            jmHEx1.addActionListener(this);
            jmH3.add(jmHEx1);

            jmHEx2 = new JMenuItem("2: Mark every second Vertex and Edge");
            jmHEx2.addActionListener(this);
            jmH3.add(jmHEx2);

            jmHEx3 = new JMenuItem("3: Depth first search");
            jmHEx3.addActionListener(this);
            jmH3.add(jmHEx3);

            jmbar.add(jmenuH);

            add(jmbar, BorderLayout.NORTH);
            dp = new DrawPanel(this);
            // create the JTabbedPane for the three views
            jtabP = new JTabbedPane();
            jtabP.setBorder(BorderFactory.createLineBorder(Color.WHITE));
            jtabP.setForeground(Color.BLACK);
            // Two rows: the vertex table above the edge table.
            jpR = new JPanel(new GridLayout(2, 0));
            // create model for the Vertex JTable
            modelV = new DefaultTableModel();
            modelV.addColumn("Nr");
            modelV.addColumn("ID");
            modelV.addColumn("O/X");

            // Declaring the column classes makes the table show the mark as a checkbox. It also
            // hands edited values back as Integer, String or Boolean, which syncLists casts to.
            tabV = new JTable(modelV) {
                private static final long serialVersionUID = 1L;

                /**
                 * implemented to set the table columns to
                 * different data types
                 * @param column
                 * @return
                 */
                @Override
                public Class getColumnClass(int column) {
                    switch (column)
                    {
                        case 0:
                            return Integer.class; // Row Number
                        case 1:
                            return String.class;  // ID of Vertex
                        case 2:
                            return Boolean.class; // Mark of Vertex
                        default:
                            return String.class;
                    }
                }
            };
            // Cell edits in this table arrive at tableChanged; clicks go through the mouse
            // listener below.
            tabV.getModel().addTableModelListener(this);

            tabV.addMouseListener(new MouseAdapter() {
                /**
                 * handles the mouse event
                 * @param evt
                 */
                @Override
                public void mouseClicked(MouseEvent evt) {
                    int row = tabV.rowAtPoint(evt.getPoint());
                    if (row >= 0) {
                        // Column 0 with null data only selects the clicked vertex in the drawing,
                        // without changing it.
                        syncLists(modelV, row, 0, null);
                    }
                }
            });
            JPanel jpRO = new JPanel(new BorderLayout());
            JLabel jlV = new JLabel("Vertices");
            jlV.setForeground(Color.BLACK);
            jpRO.add(jlV, BorderLayout.NORTH);
            JPanel jpTV = new JPanel(new BorderLayout());

            // The tables are not inside a JScrollPane, so the header is added by hand; otherwise
            // it would not appear.
            jpTV.add(tabV.getTableHeader(), BorderLayout.NORTH);
            jpTV.add(tabV, BorderLayout.CENTER);
            jpRO.add(jpTV, BorderLayout.CENTER);

            jpR.add(jpRO);
            // create the Edge JTable model
            modelE = new DefaultTableModel();
            modelE.addColumn("Nr");
            modelE.addColumn("weight");
            modelE.addColumn("O/X");
            modelE.addColumn("V1");
            modelE.addColumn("V2");

            tabE = new JTable(modelE) {
                private static final long serialVersionUID = 2L;

                /**
                 * implemented to set each column to
                 * appropriate data type
                 * @param column
                 * @return
                 */
                @Override
                public Class getColumnClass(int column) {
                    switch (column)
                    {
                        case 0:
                            return Integer.class; // Row Number
                        case 1:
                            return Double.class;  // Edge weight
                        case 2:
                            return Boolean.class; // Edge mark
                        case 3:
                            return String.class;  // Text
                        case 4:
                            return String.class;  // Text
                        default:
                            return String.class;
                    }
                }
            };
            tabE.getModel().addTableModelListener(this);

            tabE.addMouseListener(new MouseAdapter() {
                /**
                 * handles the mouse click
                 * @param evt
                 */
                @Override
                public void mouseClicked(MouseEvent evt) {
                    int row = tabE.rowAtPoint(evt.getPoint());
                    if (row >= 0) {
                        syncLists(modelE, row, 0, null);
                    }
                }
            });
            JPanel jpRU = new JPanel(new BorderLayout());
            JLabel jlR = new JLabel("Edges");
            jlR.setForeground(Color.BLACK);
            jpRU.add(jlR, BorderLayout.NORTH);
            JPanel jpTE = new JPanel(new BorderLayout());
            jpTE.add(tabE.getTableHeader(), BorderLayout.NORTH);
            jpTE.add(tabE, BorderLayout.CENTER);
            jpRU.add(jpTE);
            jpR.add(jpRU);
            // create panel for the simulation buttons
            jpR2 = new JPanel();
            JPanel jpc0 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            jbDeselect = new JButton("Unmark all");
            jbDeselect.addActionListener(this);
            // create the animation speed slider
            jAnimSlider = new JSlider();
            jAnimSlider.createStandardLabels(10);
            jAnimSlider.setMinimum(0);
            jAnimSlider.setMaximum(100);
            jAnimSlider.setPaintTicks(true);
            // Default speed 80 on a 0 to 100 scale; simulations read it through getSliderValue.
            jAnimSlider.setValue(80);
            jAnimSlider.setMajorTickSpacing(50);
            jAnimSlider.setMinorTickSpacing(10);
            jAnimSlider.setPaintTrack(true);
            jAnimSlider.setPaintLabels(true);

            jpc0.add(jbDeselect);
            jpc0.add(new JLabel(" Speed:"));
            jpc0.add(jAnimSlider);
            jpR2.add(jpc0);
            jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
            JPanel jpc1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            jbDSAll = new JButton("DFS");
            jtDSAll1 = new JTextField();
            jtDSAll1.setColumns(4);
            jpc1.add(new JLabel("Start V_ID:"));
            jpc1.add(jtDSAll1);
            jpc1.add(jbDSAll);
            jpc1.add(new JLabel("traversing all vertices"));
            jbDSAll.addActionListener(this);

            jpR2.add(jpc1);
            jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
            JPanel jpc3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            jbBSAll = new JButton("BFS");
            jtBSAll1 = new JTextField();
            jtBSAll1.setColumns(4);
            jpc3.add(new JLabel("Start V_ID:"));
            jpc3.add(jtBSAll1);
            jpc3.add(jbBSAll);
            jpc3.add(new JLabel("traversing all vertices"));
            jbBSAll.addActionListener(this);

            jpR2.add(jpc3);
            jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
            JPanel jpc2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            jbDSOne = new JButton("DFS");
            jtDSOneS = new JTextField();
            jtDSOneS.setColumns(4);
            jpc2.add(new JLabel("Start V_ID:"));
            jpc2.add(jtDSOneS);
            jpc2.add(jbDSOne);
            jpc2.add(new JLabel("search V_ID:"));
            jtDSOneE = new JTextField();
            jtDSOneE.setColumns(4);
            jpc2.add(jtDSOneE);
            jbDSOne.addActionListener(this);

            jpR2.add(jpc2);
            jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
            JPanel jpc4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            jbBSOne = new JButton("BFS");
            jtBSOneS = new JTextField();
            jtBSOneS.setColumns(4);
            jpc4.add(new JLabel("Start V_ID:"));
            jpc4.add(jtBSOneS);
            jpc4.add(jbBSOne);
            jpc4.add(new JLabel("search V_ID:"));
            jtBSOneE = new JTextField();
            jtBSOneE.setColumns(4);
            jpc4.add(jtBSOneE);
            jbBSOne.addActionListener(this);

            jpR2.add(jpc4);
            // BoxLayout stacks the simulation rows top to bottom in the order they were added.
            jpR2.setLayout(new BoxLayout(jpR2, BoxLayout.Y_AXIS));
            jpR2.setBorder(BorderFactory.createLineBorder(Color.GRAY));

            jpR3 = new JPanel(new BorderLayout());
            jta = new JTextArea();
            jta.setBackground(Color.WHITE);
            jta.setTabSize(2);
            jta.setMargin(new Insets(3, 3, 3, 3));
            Font nameFont = new Font("Monospaced", Font.BOLD, 11);
            jta.setFont(nameFont);

            jpR3.add(new JScrollPane(jta), BorderLayout.CENTER);
            jtb = new JTextArea();
            jtb.setBackground(Color.WHITE);
            Font nameFont2 = new Font("Monospaced", Font.PLAIN, 11);
            jtb.setForeground(Color.RED);
            jtb.setFont(nameFont2);
            jtb.setRows(8);
            jtb.setText("Output:\n");
            jtb.setEditable(false);
            JScrollPane compP = new JScrollPane(jtb);
            jpR3.add(compP, BorderLayout.SOUTH);

            jbRUN = new JButton("RUN");
            jbRUN.addActionListener(this);
            jbReset = new JButton("Reset");
            jbReset.addActionListener(this);
            JPanel jpRunReset = new JPanel();
            jpRunReset.add(jbRUN);
            jpRunReset.add(jbReset);
            jpR3.add(jpRunReset, BorderLayout.NORTH);

            JScrollPane jsPR = new JScrollPane(jpR);
            jsPR.getVerticalScrollBar().setUnitIncrement(10);
            // add the tabs to the tabbed pane
            jtabP.addTab("Design", jsPR);
            jtabP.addTab("Simulate", jpR2);
            jtabP.addTab("Code", jpR3);
            clearCodeBox();

            // The start divider is 75 % of the current frame width, e.g. 800 gives 600. The resize
            // listener later replaces it with 65 %.
            gsp = new GSplitPane(dp, jtabP, (int) (getWidth() * 0.75));
            add(gsp.getSplitPane(), BorderLayout.CENTER);

            dp.setBorder(BorderFactory.createEmptyBorder());

            jlStatus = new JLabel(statusNormalText);
            jlStatus.setForeground(Color.BLACK);
            add(jlStatus, BorderLayout.SOUTH);
            // newStatus turns the status line red, and this handler restores the normal text after
            // timerDelay, 10 s. stop() makes it fire only once.
            timer = new Timer(
                    timerDelay,
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            jlStatus.setForeground(Color.BLACK);
                            jlStatus.setText(statusNormalText);
                            timer.stop();
                        }
                    }
            );
            timer.setDelay(timerDelay);
            timer.setInitialDelay(timerDelay);
            actorVertexList = new ArrayList<ActorVertex>();
            dp.setActorVertexList(actorVertexList);
            actorEdgeList =
                    new ArrayList<ActorEdge>();
            dp.setActorEdgeList(actorEdgeList);
        } catch (Exception statusEx) {
            newStatus("ERROR: Initialization");
        }
    }

    /**
     * method to change the status line text
     * and to start the status timer
     * @param pText
     */
    public void newStatus(String pText) {
        // Shows pText in red after the normal status text and a "- " separator.
        jlStatus.setForeground(Color.RED);
        jlStatus.setText(statusNormalText + "- " + pText);
        // start() on a running Timer does not restart it. A second message shown within the period
        // is therefore reset when the first period ends.
        timer.start();
    }

    /**
     * changes made in the table are synchronized
     * with the graph data structure
     * @param e
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        try {
            // syncTable rebuilds both tables with removeRow and addRow, which fire DELETE and
            // INSERT events. Ignoring those keeps a rebuild from feeding back into syncLists,
            // which itself calls syncTable. Only cell edits are passed on to the lists.
            if (e.getType() == TableModelEvent.INSERT ||
                    e.getType() == TableModelEvent.DELETE)
                return;
            int row = e.getFirstRow();
            int column = e.getColumn();
            TableModel model = (TableModel) e.getSource();
            Object data = model.getValueAt(row, column);
            if (e.getSource() instanceof DefaultTableModel)
                syncLists((DefaultTableModel) e.getSource(), row, column, data);
        } catch (Exception statusEx) {
            newStatus("ERROR: Table edit");
        }
    }

    /**
     * a change is invoked at the table data model and
     * will happen at the abstract data type "graph", too
     * @param pModel
     * @param pR
     * @param pC
     * @param data
     */
    public void syncLists(DefaultTableModel pModel, int pR, int pC, Object data) {
        // Table row pR is list index pR, because syncTable fills the rows in list order. Column 0
        // with null data, as sent by the mouse listeners, changes nothing and only selects that
        // actor.
        try {
            // Makes a cell edit commit when the table loses focus, so the value still reaches
            // tableChanged instead of staying in the editor.
            tabV.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            tabE.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            // help variable for the conversion
            boolean b = false;
            // conversion: if there is a Boolean.TRUE from
            // the table, it will switch to true
            if (pC == 2) {
                // Column 2 is declared Boolean in both tables, so an edited mark arrives as a
                // Boolean. The cast only runs when pC is 2, which keeps the null sent by a click
                // out of it.
                if (((Boolean) data).booleanValue())
                    b = true;
            }
            actorVertexList = dp.getActorVertexList();
            // DefaultTableModel does not override equals, so this is an identity test against the
            // vertex model.
            if (pModel.equals(modelV)) {
                switch (pC) {
                    // "1" so the text formatting changed
                    case 1:
                        // A rename is dropped when another vertex already has that text, which
                        // keeps vertex IDs unique. The simulation buttons and getVertex look
                        // vertices up by this text. The rejected text disappears from the table at
                        // the syncTable call below.
                        if (!dp.idExists((String) data))
                            actorVertexList.get(pR).setText((String) data);
                        break;
                    case 2:
                        actorVertexList.get(pR).setMarked(b);
                        break;
                    default:
                        break;
                }
                // we select only the changed record
                dp.deselectActors();
                actorVertexList.get(pR).setSelected(true);
            }
            dp.setActorVertexList(actorVertexList);

            actorEdgeList = dp.getActorEdgeList();
            if (pModel.equals(modelE)) {
                switch (pC) {
                    case 1:
                        // Column 1 of the edge table is declared Double, so the edited weight
                        // arrives as a Double.
                        actorEdgeList.get(pR).setWeight((Double) data);
                        break;
                    case 2:
                        actorEdgeList.get(pR).setMarked(b);
                        break;
                    default:
                        break;
                }
                // we select only the changed record
                dp.deselectActors();
                actorEdgeList.get(pR).setSelected(true);
            }
            dp.setActorEdgeList(actorEdgeList);

            // show it
            dp.repaint();
            // sync the tables
            syncTable();
        } catch (Exception statusEx) {
            newStatus("ERROR: List sync");
        }
    }

    /**
     * synchronizes the two tables
     */
    public void syncTable() {
        // Both tables are rebuilt from scratch from the DrawPanel lists. Row i holds list element
        // i, with Nr shown as i + 1, so the first vertex is Nr 1. Selected actors get their row
        // selected again. With several selected, the last one keeps the selection, since each call
        // replaces the interval.
        try {
            actorVertexList = dp.getActorVertexList();
            actorEdgeList = dp.getActorEdgeList();
            // clear existing vertices in table
            while (modelV.getRowCount() > 0)
                modelV.removeRow(0);
            // fill vertices table
            for (int i = 0; i < actorVertexList.size(); i++) {
                ActorVertex a = actorVertexList.get(i);
                Object[] o = {i + 1, a.getText(), a.isMarked()};
                // +1 cause row starts with 0
                modelV.addRow(o);
                if (a.isSelected()) {
                    tabV.setRowSelectionInterval(i, i);
                }
            }
            // clear existing edges in edge table
            while (modelE.getRowCount() > 0)
                modelE.removeRow(0);
            // fill edges table
            for (int i = 0; i < actorEdgeList.size(); i++) {
                ActorEdge a = actorEdgeList.get(i);
                // V1 and V2 show the texts of the edge's two end vertices, so renaming a vertex
                // changes these cells at the next rebuild.
                Object[] o = {i + 1, a.getWeight(),
                        a.isMarked(),
                        a.getActorVertices()[0].getText(), a.getActorVertices()[1].getText()};
                modelE.addRow(o);
                // select the selected edge
                if (a.isSelected()) {
                    tabE.setRowSelectionInterval(i, i);
                }
            }
            tabV.setGridColor(Color.LIGHT_GRAY);
            tabE.setGridColor(Color.LIGHT_GRAY);
        } catch (Exception statusEx) {
            newStatus("ERROR: Sync Table");
        }
    }

    /**
     * get the actual graph after using the conversion class
     * @return
     */
    public Graph getGraph() {
        // This always rebuilds myGraph from the lists. A graph placed by setGraph is therefore
        // replaced here unless updateDPGraph has first copied it into the lists.
        convertToGraph();
        return myGraph;
    }

    /**
     * place a new graph into the application
     * @param g
     */
    public void setGraph(Graph g) {
        // Only replaces the field; the drawing and tables change only after updateDPGraph.
        myGraph = g;
    }

    /**
     * a call of the ActorVertex ArrayList to a new graph
     */
    public void convertToGraph() {
        try {
            Conversion c = new Conversion(this);
            c.setAvl(actorVertexList);
            c.setAel(actorEdgeList);
            c.convertListsToGraph();
            myGraph = c.getG();
        } catch (Exception e) {
            newStatus("ERROR: Calling conversion to Graph");
        }
    }

    /**
     * a call of the Graph structure to the ArrayList
     */
    public void convertToLists() {
        try {
            // The current lists and dp are handed in, and the fields are replaced by the lists
            // Conversion returns.
            Conversion c = new Conversion(this);
            c.setG(myGraph);
            c.setAvl(actorVertexList);
            c.setAel(actorEdgeList);
            c.setDP(dp);
            c.convertGraphToLists();
            actorVertexList = c.getAvl();
            actorEdgeList = c.getAel();
        } catch (Exception e) {
            newStatus("ERROR: Calling conversion to Lists");
        }
    }

    /**
     * get the actual ActorVertex ArrayList
     * @return
     */
    public ArrayList<ActorVertex> getActorVertexList() {
        return actorVertexList;
    }

    /**
     * get the actual ActorEdge ArrayList
     * @return
     */
    public ArrayList<ActorEdge> getActorEdgeList() {
        return actorEdgeList;
    }

    /**
     * to update the drawing after a change in the logic
     */
    public void updateDPGraph() {
        // Order matters: the lists are built from myGraph first, then dp gets them, then the
        // tables are rebuilt from dp.
        try {
            convertToLists();
            dp.setActorVertexList(actorVertexList);
            dp.setActorEdgeList(actorEdgeList);
            dp.repaint();
            syncTable();
        } catch (Exception e) {
            newStatus("ERROR: Update Drawing");
        }
    }

    /**
     * simulation getter method for the button to call
     * DFS Method over the complete graph
     * @return
     */
    public JButton getjbDSAll() {
        return jbDSAll;
    }

    /**
     * simulation getter method for the button to call
     * BFS Method over the complete graph
     * @return
     */
    public JButton getjbBSAll() {
        return jbBSAll;
    }

    /**
     * simulation getter method for the button to call
     * DFS Method for a specified vertex at a complete graph
     * @return
     */
    public JButton getjbDSOne() {
        return jbDSOne;
    }

    /**
     * simulation getter method for the button to call
     * BFS Method for a specified vertex at a complete graph
     * @return
     */
    public JButton getjbBSOne() {
        return jbBSOne;
    }

    /**
     * now every simulation has to have the global speed
     * of the app as default
     * @return
     */
    public int getSliderValue() {
        return jAnimSlider.getValue();
    }

    /**
     * simulation searching process setter
     * @param b
     */
    public void setVGefunden(boolean b) {
        // Flag shared with the simulations; this class only stores and returns it.
        vGefunden = b;
    }

    /**
     * simulation searching process getter
     * @return
     */
    public boolean getVGefunden() {
        return vGefunden;
    }

    /**
     * the accessor for the result console of
     * the logic code
     * @return
     */
    public JTextArea getJTB() {
        return jtb;
    }

    /**
     * method for invoking every button and menu item inside
     * the app
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The sources are tested one after another with no else, and each event matches at most
        // one of them. Load and save sit after the main try and have their own error handling.
        try {
            // menu items action listener follow here
            if (e.getSource().equals(jmExit))
                System.exit(0);
            if (e.getSource().equals(jmNeu)) {
                // show dialog to test whether cancel or OK is clicked
                int dialogResult = JOptionPane.showConfirmDialog(null,
                        "Discard changes?",
                        "Warning",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE, icon);
                // on OK empty lists, draw, reset the table
                if (dialogResult == JOptionPane.YES_OPTION) {
                    actorVertexList = new ArrayList<ActorVertex>();
                    actorEdgeList = new ArrayList<ActorEdge>();
                    dp.setActorVertexList(actorVertexList);
                    dp.setActorEdgeList(actorEdgeList);
                    dp.deselectActors();
                    dp.repaint();
                    syncTable();
                }
            }
            if (e.getSource().equals(jmGen)) {
                actorVertexList = dp.getActorVertexList();
                actorEdgeList = dp.getActorEdgeList();
                // generate text and display in a scrollable dialog
                String s = Export.generateText(
                        actorVertexList, actorEdgeList);
                // without tabs for a better display
                s = s.replaceAll("\\t", "");
                new GeneratedText("Generated Java Code", s);
            }
            if (e.getSource().equals(jbDeselect)) {
                // Only marks are reset; the selection is left as it is.
                for (int i = 0; i < actorEdgeList.size(); i++)
                    actorEdgeList.get(i).setMarked(false);
                for (int i = 0; i < actorVertexList.size(); i++)
                    actorVertexList.get(i).setMarked(false);
                dp.repaint();  // refresh
                syncTable();  // refresh
            }
            if (e.getSource().equals(jmExp)) {
                actorVertexList = dp.getActorVertexList();
                actorEdgeList = dp.getActorEdgeList();
                String s = Export.generateJavaClass(
                        actorVertexList, actorEdgeList);
                try {
                    JFileChooser chooser = new JFileChooser("Save Java file");
                    chooser.setDialogType(JFileChooser.SAVE_DIALOG);
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    FileNameExtensionFilter filter =
                            new FileNameExtensionFilter(
                                    "Java files", "java");
                    chooser.setFileFilter(filter);
                    // The chosen name is written as given; unlike the project save, no extension
                    // is appended.
                    chooser.setSelectedFile(new File(
                            "ExportedGraph.java"));
                    chooser.setVisible(true);
                    int result = chooser.showSaveDialog(null);
                    if (result == JFileChooser.APPROVE_OPTION) {
                        try (FileWriter myWriter = new FileWriter(
                                chooser.getSelectedFile())) {
                            myWriter.write(s);
                        }
                    }
                } catch (Exception e1) {
                    newStatus("ERROR: Exporting Java class");
                }
            }
            // evaluate code table
            if (e.getSource().equals(jbRUN))
                runGraphCode();
            if (e.getSource().equals(jbReset))
                clearCodeBox();
            if (e.getSource().equals(jmH1))
                new BrowserFrame("How to...",
                        "http://ggd-docs.example/ggd_help.html",
                        this);
            if (e.getSource().equals(jmH2))
                new GeneratedText("About", AboutText.getText());
            if (e.getSource().equals(jmHEx1)) {
                // Tab 2 is the Code view (Design 0, Simulate 1, Code 2).
                jtabP.setSelectedIndex(2);
                jta.setText("");
                jta.append(CodeExamples.getEx1());
            }
            if (e.getSource().equals(jmHEx2)) {
                jtabP.setSelectedIndex(2);
                jta.setText("");
                jta.append(CodeExamples.getEx2());
            }
            if (e.getSource().equals(jmHEx3)) {
                jtabP.setSelectedIndex(2);
                jta.setText("");
                jta.append(CodeExamples.getEx3());
            }
            /*
             * SIMULATION SECTION
             * here all button actions in the simulation view get handled
             */
            // full graph DFS
            if (e.getSource().equals(jbDSAll)) {
                // The entered ID must equal a vertex text exactly, case included. Otherwise
                // nothing happens and no message is shown.
                boolean buchstabeVorhanden = false;
                // check whether characters exist
                for (int i = 0; i < actorVertexList.size(); i++)
                    if (actorVertexList.get(i).getText().equals(jtDSAll1.getText()))
                        buchstabeVorhanden = true;
                // then visualize the search
                if (buchstabeVorhanden == true) {
                    // The button stays disabled while the search runs. This class never re-enables
                    // it; the getters below give other code access to it.
                    jbDSAll.setEnabled(false);
                    // Rebuilds myGraph from the current drawing so getVertex finds the typed
                    // vertex.
                    convertToGraph();
                    Simulations s = new Simulations(
                            actorVertexList, actorEdgeList, dp, this, myGraph);
                    // Mode 0 is used for the full DFS. The handlers below pass 2 for DFS to a
                    // target, 1 for full BFS and 3 for BFS to a target.
                    s.setAuswahl(0, myGraph.getVertex(jtDSAll1.getText()),
                            null);
                    // The animation runs on its own thread, so this handler returns at once.
                    Thread t1 = new Thread(s);
                    t1.start();
                    jtDSAll1.setText("");
                }
            }
            // DFS searching a single vertex
            if (e.getSource().equals(jbDSOne)) {
                boolean buchstabeVorhanden1 = false;
                boolean buchstabeVorhanden2 = false;
                // check whether characters exist
                for (int i = 0; i < actorVertexList.size(); i++) {
                    if (actorVertexList.get(i).getText().equals(jtDSOneS.getText()))
                        buchstabeVorhanden1 = true;
                    if (actorVertexList.get(i).getText().equals(jtDSOneE.getText()))
                        buchstabeVorhanden2 = true;
                }
                // then start the search visualization
                if (buchstabeVorhanden1 == true && buchstabeVorhanden2 == true) {
                    // Reached only when both the start and the search ID match a vertex text.
                    jbDSOne.setEnabled(false);
                    convertToGraph();
                    Simulations s = new Simulations(
                            actorVertexList, actorEdgeList, dp, this, myGraph);
                    s.setAuswahl(2, myGraph.getVertex(jtDSOneS.getText()),
                            myGraph.getVertex(jtDSOneE.getText()));
                    Thread t1 = new Thread(s);
                    t1.start();
                    jtDSOneS.setText("");
                    jtDSOneE.setText("");
                }
            }
            // complete node BFS
            if (e.getSource().equals(jbBSAll)) {
                boolean buchstabeVorhanden = false;
                // check whether a character exists
                for (int i = 0; i < actorVertexList.size(); i++)
                    if (actorVertexList.get(i).getText().equals(jtBSAll1.getText()))
                        buchstabeVorhanden = true;
                // start the search visualization
                if (buchstabeVorhanden == true) {
                    jbBSAll.setEnabled(false);
                    convertToGraph();
                    Simulations s = new Simulations(
                            actorVertexList, actorEdgeList, dp, this, myGraph);
                    s.setAuswahl(1, myGraph.getVertex(jtBSAll1.getText()),
                            null);
                    Thread t1 = new Thread(s);
                    t1.start();
                    jtBSAll1.setText("");
                }
            }
            // a single node BFS
            if (e.getSource().equals(jbBSOne)) {
                boolean buchstabeVorhanden1 = false;
                boolean buchstabeVorhanden2 = false;
                // check whether characters exist
                for (int i = 0; i < actorVertexList.size(); i++) {
                    if (actorVertexList.get(i).getText().equals(jtBSOneS.getText()))
                        buchstabeVorhanden1 = true;
                    if (actorVertexList.get(i).getText().equals(jtBSOneE.getText()))
                        buchstabeVorhanden2 = true;
                }
                // start the search visualization
                if (buchstabeVorhanden1 == true && buchstabeVorhanden2 == true) {
                    jbBSOne.setEnabled(false);
                    convertToGraph();
                    Simulations s = new Simulations(
                            actorVertexList, actorEdgeList, dp, this, myGraph);
                    s.setAuswahl(3, myGraph.getVertex(jtBSOneS.getText()),
                            myGraph.getVertex(jtBSOneE.getText()));
                    Thread t1 = new Thread(s);
                    t1.start();
                    jtBSOneS.setText("");
                    jtBSOneE.setText("");
                }
            }
        } catch (Exception statusEx) {
            newStatus("ERROR: Simulation action");
        }
        if (e.getSource().equals(jmLoad)) {
            try {
                JFileChooser chooser = new JFileChooser("Open Project...");
                chooser.setDialogType(JFileChooser.OPEN_DIALOG);
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                FileNameExtensionFilter filter = new FileNameExtensionFilter(
                        "xml files", "xml");
                chooser.setFileFilter(filter);
                chooser.setVisible(true);
                int result = chooser.showOpenDialog(null);
                if (result == JFileChooser.APPROVE_OPTION) {
                    // The loaded lists replace the current ones outright, without the discard
                    // question used for New Project.
                    XMLFileAssist fa = new XMLFileAssist(this);
                    fa.read(chooser.getSelectedFile().toString());
                    actorVertexList = fa.getActorVertexList();
                    actorEdgeList = fa.getActorEdgeList();
                    dp.setActorVertexList(actorVertexList);
                    dp.setActorEdgeList(actorEdgeList);
                    dp.deselectActors();
                    dp.repaint();
                    syncTable();
                }
            } catch (Exception ex) {
                newStatus("ERROR: Loading from disk");
            }
        }
        if (e.getSource().equals(jmSav)) {
            // sync lists and table first
            actorVertexList = dp.getActorVertexList();
            actorEdgeList = dp.getActorEdgeList();
            try {
                JFileChooser chooser = new JFileChooser("Save Project...");
                chooser.setDialogType(JFileChooser.SAVE_DIALOG);
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                FileNameExtensionFilter filter = new FileNameExtensionFilter(
                        "xml files", "xml");
                chooser.setFileFilter(filter);
                chooser.setVisible(true);
                int result = chooser.showSaveDialog(null);
                if (result == JFileChooser.APPROVE_OPTION) {
                    String filename = chooser.getSelectedFile().toString();
                    // The suffix test is case-sensitive: "graph" becomes "graph.xml", and
                    // "graph.XML" becomes "graph.XML.xml".
                    if (!filename.endsWith(".xml")) {
                        filename = filename + ".xml";
                    }
                    File f = new File(filename);
                    // Confirmation is asked only for an existing regular file. Declining leaves
                    // the file untouched and writes nothing.
                    if (f.exists() && !f.isDirectory()) {
                        int dialogResult = JOptionPane.showConfirmDialog(null,
                                "Overwrite file?",
                                "Warning",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.WARNING_MESSAGE, icon);
                        if (dialogResult == JOptionPane.YES_OPTION) {
                            // Overwrite file
                            XMLFileAssist fa = new XMLFileAssist(this);
                            fa.write(filename, actorVertexList, actorEdgeList);
                        }
                    } else {
                        XMLFileAssist fa = new XMLFileAssist(this);
                        fa.write(filename, actorVertexList, actorEdgeList);
                    }
                }
            } catch (Exception ex) {
                newStatus("ERROR: Saving to disk");
            }
        }
    }

    /**
     * runs the logic code within the editor
     */
    public void runGraphCode() {
        try {
            // compile the actual code to a virtual class
            // store the java code for compilation to file
            File javaSrcFile = new File("RunCode.java");
            // The source goes to RunCode.java in the working directory. With no output location
            // set, the compiler writes RunCode.class next to it, which is the directory the loader
            // below searches and the class file deleted at the end.
            Writer p = new FileWriter(javaSrcFile);
            // write default code surrounding
            p.write("public class RunCode { public RunCode() {} \n");
            p.write("private Graph g;\n");
            p.write("private JGraph ggd_app;\n");
            p.write("private DrawPanel ggd_dp;\n");
            p.write("public void ggd_setG(Graph g) {this.g = g;}\n");
            p.write("public void ggd_setD(DrawPanel d) {this.ggd_dp = d;}\n");
            p.write("public void ggd_setA(JGraph a) {this.ggd_app = a;}\n");
            p.write("public void print(String p) {ggd_app.getJTB().append(p); }\n");
            p.write("public void println(String p) {ggd_app.getJTB().append(p + '\\n'); }\n");
            p.write("public void update() { ggd_app.setGraph(g); ggd_app.updateDPGraph(); }\n");
            // that's the user code to be compiled
            p.write(jta.getText());
            // closing brackets of default code
            p.write("\n} ");
            // The prefix above is exactly ten lines, each ending in a newline, so the user code
            // starts on file line 11. A diagnostic on line 11 is reported as line 1. Adding or
            // removing a prefix line means changing this count.
            int preLines = 10; // line count of default code prefix
            p.close();

            // create compiler and compile the content of the virtual class
            JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
            DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
            StandardJavaFileManager fileManager = compiler.getStandardFileManager(diagnostics, null, null);
            Iterable<? extends JavaFileObject> units =
                    fileManager.getJavaFileObjectsFromFiles(
                            Arrays.asList(javaSrcFile));
            JavaCompiler.CompilationTask task =
                    compiler.getTask(null, fileManager, diagnostics, null, null, units);
            // print text from virtual class and compiler build
            boolean success = task.call();
            fileManager.close();
            // show errors on console
            jtb.setText("");
            if (success) {
                jtb.setForeground(Color.BLACK);
                jtb.append("Compile OK\n");
            } else {
                jtb.setForeground(Color.RED);
                jtb.append("Compile ERROR\n");
                for (Diagnostic<?> diagnostic : diagnostics.getDiagnostics())
                    jtb.append(diagnostic.getMessage(null) +
                            " (Line: " +
                            (diagnostic.getLineNumber() - preLines) + ")\n");
            }
            // The line numbers are read from the source file, so it is deleted only now.
            javaSrcFile.delete();
            // run the new code only when compiling was successful
            if (success) {
                // getAbsolutePath works from the path alone, so deleting the source file above
                // does not affect it. Cutting 12 characters removes "RunCode.java" and leaves the
                // directory with its trailing separator, e.g. "/work/RunCode.java" becomes
                // "/work/".
                String fileStr = javaSrcFile.getAbsolutePath();
                // remove RunCode.java part
                fileStr = fileStr.substring
                        (0, fileStr.length() - 12);
                // build URL for current file path
                URL url = new File(fileStr).toURI().toURL();
                // The loader's parent is the system class loader, so Graph, JGraph and DrawPanel
                // inside RunCode resolve to the same classes used here. The getMethod lookups with
                // Graph.class, JGraph.class and DrawPanel.class depend on that.
                URLClassLoader cl = new URLClassLoader(new URL[]{url});
                // instantiate compiled RunCode class
                Class<?> c = cl.loadClass("RunCode");
                // RunCode needs a public no-argument constructor, and for the lookup below a
                // public no-argument run method. If the user code drops run, getMethod throws and
                // only the status line reports it.
                Constructor constructor = c.getConstructor();
                Object object = constructor.newInstance();

                // make graph data structure available in Java code
                Method method_graph = c.getMethod(
                        "ggd_setG", Graph.class);
                // getGraph rebuilds the graph from the drawn lists first, so the user code sees
                // the current drawing.
                method_graph.invoke(object, getGraph());

                // make jgraph application available in Java code
                Method method_app = c.getMethod(
                        "ggd_setA", JGraph.class);
                // This must be set before run is invoked, since print, println and update all go
                // through ggd_app.
                method_app.invoke(object, this);

                // make drawpanel data structure available in Java code
                Method method_dp = c.getMethod(
                        "ggd_setD", DrawPanel.class);
                method_dp.invoke(object, dp);

                // run method from virtual class
                Method method_run = c.getMethod("run");
                // In-place changes to g show up in the update below, because g is the same object
                // as the app's graph. A different graph assigned to g is only taken over through
                // update().
                method_run.invoke(object);
                // the user code has run, so its loader is no longer needed
                cl.close();
                // after running code now update graph and table
                updateDPGraph();
            }
            // Runs whether or not compilation succeeded; delete just returns false when no class
            // file was written.
            File javaClassFile = new File("RunCode.class");
            javaClassFile.delete();
        } catch (Exception e) {
            newStatus("ERROR: Coding in Java");
        }
    }

    /**
     * build up the default text of the text area
     */
    private void clearCodeBox() {
        jta.setText("");
        jta.append("/**\n");
        jta.append(" * use g to get the graph\n");
        jta.append(" * use Graph, Vertex, Edge, List, Queue\n");
        jta.append(" * use print() and println() for text output\n");
        jta.append(" * use JDK.11+\n");
        jta.append(" */\n\n");
        // runGraphCode looks up a public no-argument run method by name, so the default text
        // provides one.
        jta.append("public void run() {\n\n}");
    }
}
