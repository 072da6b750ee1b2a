/*
 * A Swing frame for servicing USB-attached devices, laid out as four tabs: Program, Debug Msgs,
 * About and Manufacturing. The constructor first builds every component through initComponents. It
 * then hands chosen labels and buttons to helper objects (TaUsbServerControl, PollTransducerFile,
 * CcUtilControl, ForcedInstrumentStart), which own the status display from then on. Most click
 * handlers just forward to those helpers. The device actions read the single selected UsbDevice,
 * check the input, run a UsbDbgTerm command and wait for it to finish. The debug tab keeps one
 * long-lived UsbDbgTerm writing into a text area, and closing the window shuts it down before the
 * process exits.
 */
package com.jalbevex;

import java.io.File;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The frame is built and shown on the event thread by main. Every handler below therefore runs on
 * that thread, and the blocking calls they make hold up repainting until they return.
 */
public class TaArmUtilityGUI extends javax.swing.JFrame {

    /**
     * A raw list model shared by jListDevices, which displays it, and pollTransducerFile, which
     * receives it. It must be created before initComponents, because JList.setModel rejects a null
     * model.
     */
    private DefaultListModel UsbDeviceListModel;
    /**
     * Built once in the constructor from a transducer config path, the shared device model,
     * svrCtrl and the three device-action buttons. This class does not call it again after
     * construction.
     */
    private PollTransducerFile pollTransducerFile;
    /**
     * Non-null only while debug capture is switched on. The debug toggle handler sets it when
     * capture turns on and clears it when capture turns off, and formWindowClosing checks it so a
     * running capture is shut down before exit.
     */
    private UsbDbgTerm debugTerminal = null;
    /**
     * Owns the server and upgrade status labels and the Start/Stop buttons passed in at
     * construction. The Start and Stop handlers only forward to it.
     */
    private TaUsbServerControl svrCtrl;
    /**
     * Given the two running-count labels and the instrument-servers button. The same object is
     * also handed to forcedInstrumentStart, so both paths act through one controller.
     */
    private CcUtilControl ccUtil;
    /**
     * Receives ccUtil and the Manufacturing tab's labels and buttons. The force-start handlers
     * pass it an instrument index or call its Flash and Stop All methods.
     */
    private ForcedInstrumentStart forcedInstrumentStart;

    /**
     * Construction order matters here. The list model comes first, then the components, then the
     * helpers that are given those components, because each later step reads fields that the
     * earlier step assigned.
     */
    public TaArmUtilityGUI() {
        // Any failure while loading the window icon is printed and ignored, so the frame still
        // builds without an icon.
        try{
            // The path starts with a slash, so Class.getResource resolves it from the classpath
            // root rather than relative to this package.
            URL url = this.getClass().getResource("/com/jalbevex/resources/gnome-fs-executable.png");
            java.awt.Image img = java.awt.Toolkit.getDefaultToolkit().getImage(url);
            setIconImage(img);
        }catch(Exception ex){
            System.out.println(ex);
        }
        
        // Must precede initComponents, which binds jListDevices to this model.
        UsbDeviceListModel = new DefaultListModel();
        // Assigns every component field. The helper constructors below would receive null
        // references if they ran before this call.
        initComponents();
        
        // initialize the objects that need to access and/or manipulate our controls
        svrCtrl = new TaUsbServerControl(jLabelSvrStatus, jLabelUpgradeStatus, jButtonStartSvr, jButtonStopSvr);
        // PollTransducerFile is given the config path, the shared model, svrCtrl and the
        // reprogram, reset and set-serial buttons, so it can touch the same device list and
        // buttons the user sees.
        pollTransducerFile = new PollTransducerFile("/TABin/usbsvr/transducer0.conf", UsbDeviceListModel, 
                                                     svrCtrl, jButtonReprogramDevice, 
                                                     jButtonResetDevice, jButtonSetSerialNumber);
        
        // The same jButtonInstServers whose click calls ccUtil.toggleCcutilControl is passed in
        // here.
        ccUtil = new CcUtilControl(jLabelInstsRunning, jLabelFlashesRunning, this.jButtonInstServers);
        // Arguments go in a fixed order: seven labels, then seven start buttons, each in the order
        // Dsc, Tga, Sdt, Sa, Tma, Dma, Flash, then Stop All. The handlers below number the first
        // six instruments 0 to 5 in that same order.
        forcedInstrumentStart = new ForcedInstrumentStart (ccUtil, 
                jLabelForceStartDsc, jLabelForceStartTga, jLabelForceStartSdt, jLabelForceStartSa,
                jLabelForceStartTma, jLabelForceStartDma, jLabelForceStartFlash, jButtonForceStartDsc,
                jButtonForceStartTga, jButtonForceStartSdt, jButtonForceStartSa, jButtonForceStartTma,
                jButtonForceStartDma, jButtonForceStartFlash, jButtonForceStopAll);
   }
    
    
    /**
     * Creates each component, sets fonts, icons and text, and connects each listener to a private
     * handler in this class. It lays out the four tab panels and the content pane with
     * GroupLayout, then packs the frame. The unchecked warning comes from the raw JList and
     * DefaultListModel types.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanelProgram = new javax.swing.JPanel();
        jLabelUpgradeStatus = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jListDevices = new javax.swing.JList();
        jLabel1 = new javax.swing.JLabel();
        jButtonReprogramDevice = new javax.swing.JButton();
        jButtonSetSerialNumber = new javax.swing.JButton();
        jButtonResetDevice = new javax.swing.JButton();
        jTextFieldNewSerialNumber = new javax.swing.JTextField();
        jLabelSvrStatus = new javax.swing.JLabel();
        jButtonStartSvr = new javax.swing.JButton();
        jButtonStopSvr = new javax.swing.JButton();
        jLabelInstsRunning = new javax.swing.JLabel();
        jLabelFlashesRunning = new javax.swing.JLabel();
        jButtonInstServers = new javax.swing.JButton();
        jPanelDebugMsgs = new javax.swing.JPanel();
        jToggleButtonDebugMsgs = new javax.swing.JToggleButton();
        jToggleButtonTimestamp = new javax.swing.JToggleButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTextAreaDebugMessages = new javax.swing.JTextArea();
        jPanelAbout = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextPaneAbout = new javax.swing.JTextPane();
        jPanelManufacturing = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabelForceStartDma = new javax.swing.JLabel();
        jLabelForceStartDsc = new javax.swing.JLabel();
        jLabelForceStartTga = new javax.swing.JLabel();
        jLabelForceStartSa = new javax.swing.JLabel();
        jLabelForceStartSdt = new javax.swing.JLabel();
        jLabelForceStartTma = new javax.swing.JLabel();
        jButtonForceStartDsc = new javax.swing.JButton();
        jButtonForceStartTga = new javax.swing.JButton();
        jButtonForceStartSdt = new javax.swing.JButton();
        jButtonForceStartSa = new javax.swing.JButton();
        jButtonForceStartTma = new javax.swing.JButton();
        jButtonForceStartDma = new javax.swing.JButton();
        jButtonForceStopAll = new javax.swing.JButton();
        jLabelForceStartFlash = new javax.swing.JLabel();
        jButtonForceStartFlash = new javax.swing.JButton();

        // Closing does nothing by itself. The window listener below routes the close to
        // formWindowClosing, which stops any debug capture and then calls System.exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("TA ARM Utility");
        // Passing null clears any explicit minimum, so the minimum size falls back to the one
        // Swing computes from the layout.
        setMinimumSize(null);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The Font style argument 0 is Font.PLAIN, so every font set this way is plain text at 18
        // points.
        jTabbedPane1.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N

        jLabelUpgradeStatus.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        // Each status label starts with the grey LED icon as its idle state. Unlike the frame
        // icon, these resource loads are not wrapped in a try.
        jLabelUpgradeStatus.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelUpgradeStatus.setText("Server Upgrade Status: ");

        // The vertical scroll bar always shows, so the list width stays the same as devices are
        // added or removed.
        jScrollPane3.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        jListDevices.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jListDevices.setModel(UsbDeviceListModel);
        // Single selection ensures getSelectedValue in the device handlers returns one device or
        // null, never an arbitrary pick from several.
        jListDevices.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane3.setViewportView(jListDevices);

        // The only label with no font set, so it uses the look-and-feel default size.
        jLabel1.setText("Select Device ...");

        jButtonReprogramDevice.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonReprogramDevice.setText("Reprogram Device");
        jButtonReprogramDevice.setToolTipText("Reprogram the selected device.");
        jButtonReprogramDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonReprogramDeviceActionPerformed(evt);
            }
        });

        jButtonSetSerialNumber.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonSetSerialNumber.setText("Set Device Serial Number");
        jButtonSetSerialNumber.setToolTipText("Set the selected device's serial number.");
        jButtonSetSerialNumber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSetSerialNumberActionPerformed(evt);
            }
        });

        jButtonResetDevice.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonResetDevice.setText("Reset Device");
        jButtonResetDevice.setToolTipText("Reset the selected device.");
        jButtonResetDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonResetDeviceActionPerformed(evt);
            }
        });

        jTextFieldNewSerialNumber.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jTextFieldNewSerialNumber.setToolTipText("Enter a new Serial Number here.");

        jLabelSvrStatus.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelSvrStatus.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        // Initial text describing the server state. svrCtrl, which also holds this label, updates
        // it later.
        jLabelSvrStatus.setText("USB Driver Server Inactive");

        jButtonStartSvr.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonStartSvr.setText("Start");
        jButtonStartSvr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonStartSvrActionPerformed(evt);
            }
        });

        jButtonStopSvr.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonStopSvr.setText("Stop");
        // Stop starts disabled and Start enabled, matching the inactive server label. Both buttons
        // are then handed to svrCtrl.
        jButtonStopSvr.setEnabled(false);
        jButtonStopSvr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonStopSvrActionPerformed(evt);
            }
        });

        jLabelInstsRunning.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelInstsRunning.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelInstsRunning.setText("Insts Running:");

        jLabelFlashesRunning.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelFlashesRunning.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelFlashesRunning.setText("Flash Running:");

        jButtonInstServers.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonInstServers.setText("Start All Instrument Servers");
        jButtonInstServers.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonInstServersActionPerformed(evt);
            }
        });

        // Program tab layout. Horizontally, the device list takes the full width and stretches,
        // and the reset and reprogram buttons (248 wide) form a left column 74 pixels away from
        // the serial-number field and button. The instrument-server and server-status rows sit
        // below them.
        javax.swing.GroupLayout jPanelProgramLayout = new javax.swing.GroupLayout(jPanelProgram);
        jPanelProgram.setLayout(jPanelProgramLayout);
        jPanelProgramLayout.setHorizontalGroup(
            jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelProgramLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE)
                    .addComponent(jLabel1)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelProgramLayout.createSequentialGroup()
                        .addComponent(jLabelSvrStatus)
                        .addGap(173, 173, 173)
                        .addComponent(jButtonStartSvr)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonStopSvr)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jLabelUpgradeStatus)
                    .addGroup(jPanelProgramLayout.createSequentialGroup()
                        .addGroup(jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jButtonResetDevice, javax.swing.GroupLayout.PREFERRED_SIZE, 248, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonReprogramDevice, javax.swing.GroupLayout.PREFERRED_SIZE, 248, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(74, 74, 74)
                        .addGroup(jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jTextFieldNewSerialNumber)
                            .addComponent(jButtonSetSerialNumber)))
                    .addComponent(jLabelInstsRunning)
                    .addGroup(jPanelProgramLayout.createSequentialGroup()
                        .addComponent(jLabelFlashesRunning)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonInstServers)))
                .addContainerGap())
        );
        // Top to bottom: the prompt label, then the list (default 299 high, the only part that
        // grows vertically), then two button rows. After a 72-pixel gap come the instrument labels
        // beside their button, then the upgrade status and finally the server status row with
        // Start and Stop.
        jPanelProgramLayout.setVerticalGroup(
            jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelProgramLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldNewSerialNumber, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonReprogramDevice))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonSetSerialNumber)
                    .addComponent(jButtonResetDevice))
                .addGap(72, 72, 72)
                .addGroup(jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelProgramLayout.createSequentialGroup()
                        .addComponent(jLabelInstsRunning)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelFlashesRunning))
                    .addComponent(jButtonInstServers))
                .addGap(53, 53, 53)
                .addComponent(jLabelUpgradeStatus)
                .addGap(18, 18, 18)
                .addGroup(jPanelProgramLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelSvrStatus)
                    .addComponent(jButtonStopSvr)
                    .addComponent(jButtonStartSvr))
                .addContainerGap())
        );

        jTabbedPane1.addTab("Program", jPanelProgram);

        jPanelDebugMsgs.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N

        jToggleButtonDebugMsgs.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        // The toggle text names the action the next click performs. The handler swaps it between
        // On and Off as the selection changes.
        jToggleButtonDebugMsgs.setText("On");
        jToggleButtonDebugMsgs.setToolTipText("Start capturing ARM debug messages.");
        jToggleButtonDebugMsgs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonDebugMsgsActionPerformed(evt);
            }
        });

        jToggleButtonTimestamp.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        // Text flips between Timestamps On and Timestamps Off in
        // jToggleButtonTimestampActionPerformed. It only labels the selection state, which is read
        // when capture starts.
        jToggleButtonTimestamp.setText("Timestamps On");
        jToggleButtonTimestamp.setToolTipText("Turn on timestamps for debug messages.");
        jToggleButtonTimestamp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonTimestampActionPerformed(evt);
            }
        });

        // Twenty columns and five rows only set the preferred size. The layout then stretches the
        // scroll pane, and line wrap keeps long debug lines inside the visible width.
        jTextAreaDebugMessages.setColumns(20);
        jTextAreaDebugMessages.setLineWrap(true);
        jTextAreaDebugMessages.setRows(5);
        jScrollPane4.setViewportView(jTextAreaDebugMessages);

        javax.swing.GroupLayout jPanelDebugMsgsLayout = new javax.swing.GroupLayout(jPanelDebugMsgs);
        jPanelDebugMsgs.setLayout(jPanelDebugMsgsLayout);
        // The message area spans the width (default 564). The two toggles share the bottom row,
        // with a stretchable gap of at least 337 pushing the timestamp toggle (190 wide) to the
        // right edge.
        jPanelDebugMsgsLayout.setHorizontalGroup(
            jPanelDebugMsgsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDebugMsgsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelDebugMsgsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 564, Short.MAX_VALUE)
                    .addGroup(jPanelDebugMsgsLayout.createSequentialGroup()
                        .addComponent(jToggleButtonDebugMsgs)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 337, Short.MAX_VALUE)
                        .addComponent(jToggleButtonTimestamp, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The message area takes all extra height (default 640), and the toggles sit 18 pixels
        // below it in one baseline-aligned row.
        jPanelDebugMsgsLayout.setVerticalGroup(
            jPanelDebugMsgsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelDebugMsgsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(jPanelDebugMsgsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jToggleButtonDebugMsgs)
                    .addComponent(jToggleButtonTimestamp, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jTabbedPane1.addTab("Debug Msgs", jPanelDebugMsgs);

        // Read-only text pane whose fixed text is the tool's name and version.
        jTextPaneAbout.setEditable(false);
        jTextPaneAbout.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jTextPaneAbout.setText("TA Arm Service Utility\nVersion 1.0.2");
        jScrollPane1.setViewportView(jTextPaneAbout);

        javax.swing.GroupLayout jPanelAboutLayout = new javax.swing.GroupLayout(jPanelAbout);
        jPanelAbout.setLayout(jPanelAboutLayout);
        // The About pane keeps a fixed 307 by 136 size anchored top-left. Flexible container gaps
        // of 269 and 569 absorb the rest of the tab.
        jPanelAboutLayout.setHorizontalGroup(
            jPanelAboutLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelAboutLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 307, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(269, Short.MAX_VALUE))
        );
        jPanelAboutLayout.setVerticalGroup(
            jPanelAboutLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelAboutLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 136, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(569, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("About", jPanelAbout);

        jPanelManufacturing.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N

        // A null base border lets BorderFactory use the look-and-feel default border, with the
        // title drawn in an 18-point Dialog font.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Instrument Forced Start", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 18))); // NOI18N
        jPanel1.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N

        jLabelForceStartDma.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelForceStartDma.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelForceStartDma.setText("DMA");

        jLabelForceStartDsc.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelForceStartDsc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelForceStartDsc.setText("DSC");

        jLabelForceStartTga.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelForceStartTga.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelForceStartTga.setText("TGA");

        jLabelForceStartSa.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelForceStartSa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelForceStartSa.setText("SA");

        jLabelForceStartSdt.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelForceStartSdt.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelForceStartSdt.setText("SDT");

        jLabelForceStartTma.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelForceStartTma.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelForceStartTma.setText("TMA");

        jButtonForceStartDsc.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonForceStartDsc.setText("Start");
        jButtonForceStartDsc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStartDscActionPerformed(evt);
            }
        });

        jButtonForceStartTga.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonForceStartTga.setText("Start");
        jButtonForceStartTga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStartTgaActionPerformed(evt);
            }
        });

        jButtonForceStartSdt.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonForceStartSdt.setText("Start");
        jButtonForceStartSdt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStartSdtActionPerformed(evt);
            }
        });

        jButtonForceStartSa.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonForceStartSa.setText("Start");
        jButtonForceStartSa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStartSaActionPerformed(evt);
            }
        });

        jButtonForceStartTma.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonForceStartTma.setText("Start");
        jButtonForceStartTma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStartTmaActionPerformed(evt);
            }
        });

        jButtonForceStartDma.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonForceStartDma.setText("Start");
        jButtonForceStartDma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStartDmaActionPerformed(evt);
            }
        });

        jButtonForceStopAll.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        // The one control in the group that stops instruments. It goes through
        // forcedInstrumentStart.StopAll rather than ccUtil directly.
        jButtonForceStopAll.setText("Stop All");
        jButtonForceStopAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStopAllActionPerformed(evt);
            }
        });

        jLabelForceStartFlash.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jLabelForceStartFlash.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"))); // NOI18N
        jLabelForceStartFlash.setText("Flash GUI");

        jButtonForceStartFlash.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        jButtonForceStartFlash.setText("Start");
        jButtonForceStartFlash.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonForceStartFlashActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontal layout: the six instrument labels form one column and their Start buttons a
        // second column 60 pixels to the right. The Flash GUI row and Stop All are right-aligned
        // beneath them.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelForceStartDsc)
                            .addComponent(jLabelForceStartTga)
                            .addComponent(jLabelForceStartSdt)
                            .addComponent(jLabelForceStartSa)
                            .addComponent(jLabelForceStartTma)
                            .addComponent(jLabelForceStartDma))
                        .addGap(60, 60, 60)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jButtonForceStartDsc)
                            .addComponent(jButtonForceStartTga)
                            .addComponent(jButtonForceStartSdt)
                            .addComponent(jButtonForceStartSa)
                            .addComponent(jButtonForceStartTma)
                            .addComponent(jButtonForceStartDma))
                        .addGap(98, 98, 98))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(jButtonForceStopAll)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabelForceStartFlash)
                            .addGap(18, 18, 18)
                            .addComponent(jButtonForceStartFlash))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Rows run Dsc, Tga, Sdt, Sa, Tma, Dma, Flash, each 18 pixels apart. Stop All sits at the
        // bottom after a gap of at least 31 that can grow.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelForceStartDsc)
                    .addComponent(jButtonForceStartDsc))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelForceStartTga)
                    .addComponent(jButtonForceStartTga))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelForceStartSdt)
                    .addComponent(jButtonForceStartSdt))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelForceStartSa)
                    .addComponent(jButtonForceStartSa))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelForceStartTma)
                    .addComponent(jButtonForceStartTma))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonForceStartDma)
                    .addComponent(jLabelForceStartDma))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelForceStartFlash)
                    .addComponent(jButtonForceStartFlash))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 31, Short.MAX_VALUE)
                .addComponent(jButtonForceStopAll)
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanelManufacturingLayout = new javax.swing.GroupLayout(jPanelManufacturing);
        jPanelManufacturing.setLayout(jPanelManufacturingLayout);
        // The titled group keeps a fixed width of 267 and its preferred height at the tab's
        // top-left. Trailing gaps of 309 and 248 take up the rest of the tab.
        jPanelManufacturingLayout.setHorizontalGroup(
            jPanelManufacturingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelManufacturingLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 267, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(309, Short.MAX_VALUE))
        );
        jPanelManufacturingLayout.setVerticalGroup(
            jPanelManufacturingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelManufacturingLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(248, Short.MAX_VALUE))
        );

        // Unlike the other tabs, this one is added with a null icon and a tooltip.
        jTabbedPane1.addTab("Manufacturing", null, jPanelManufacturing, "Utilities for in-house manufacturing.");

        // The tabbed pane fills the whole content pane, starting from a default of 600 by 765 and
        // growing in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
        );

        // Sizes the frame to its layout's preferred sizes. Without it the frame would be shown at
        // zero size, since no explicit size is set.
        pack();
    }

    /**
     * Sends a reset to the selected device and returns only after the reset command has finished.
     */
    private void jButtonResetDeviceActionPerformed(java.awt.event.ActionEvent evt) {
        // The cast assumes the list model holds UsbDevice objects. getSelectedValue returns null
        // when nothing is selected, which the check below handles.
        UsbDevice dev = (UsbDevice)jListDevices.getSelectedValue();
        if (dev == null)
        {
            // A null parent centers the dialog on the screen instead of over this frame.
            JOptionPane.showMessageDialog (null, "Please select a USB Device", "", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
    
        // Devices are addressed by their pid and serial number fields, the same pair the upgrade
        // and set-serial commands use.
        UsbDbgTerm resetTerm = new UsbDbgTerm (UsbDbgTerm.Commands.RESET_DEVICE, dev.pid, dev.sn);
        resetTerm.start();
        // Because this runs on the event thread, the window stops responding to input until
        // waitForCompletion returns.
        resetTerm.waitForCompletion();
    }

    /**
     * Starts or stops debug message capture, depending on the toggle's new selection state.
     */
    private void jToggleButtonDebugMsgsActionPerformed(java.awt.event.ActionEvent evt) {
        
        AbstractButton abstractButton = (AbstractButton) evt.getSource(); 
        // By the time the action fires the model already holds the new state, so true means the
        // user just switched capture on.
        boolean selected = abstractButton.getModel().isSelected(); 

        if (selected == true)
        {
            // The toggle now offers Off, because the next click will stop capture.
            abstractButton.setText("Off");
            // The timestamp setting is read only once below, when the terminal starts. Disabling
            // the toggle keeps its shown state equal to what the running terminal uses.
            jToggleButtonTimestamp.setEnabled(false);
            
            // get the value of the timestamp button 
            abstractButton = jToggleButtonTimestamp; 
            selected = abstractButton.getModel().isSelected(); 
        
            // A fresh terminal is created for each capture session. It is given the text area to
            // write into and the timestamp choice before start is called.
            debugTerminal = new UsbDbgTerm ();
            debugTerminal.setTextArea (jTextAreaDebugMessages);
            debugTerminal.setTimestamps (selected);
            debugTerminal.start ();
        }
        else
        {
            jToggleButtonTimestamp.setEnabled(true);
            abstractButton.setText("On");
            // Assumes a terminal exists, which holds only if this toggle was switched on by an
            // earlier click. Setting the field to null afterwards stops formWindowClosing from
            // exiting the same terminal a second time.
            debugTerminal.exitUsbDbgTerm ();
            debugTerminal = null;
        }
    }

    /**
     * Only updates the button text. The selection itself is read by
     * jToggleButtonDebugMsgsActionPerformed when capture starts.
     */
    private void jToggleButtonTimestampActionPerformed(java.awt.event.ActionEvent evt) {
        AbstractButton abstractButton = (AbstractButton) evt.getSource(); 
        boolean selected = abstractButton.getModel().isSelected(); 

        if (selected == true)
            abstractButton.setText("Timestamps Off");
        else
            abstractButton.setText("Timestamps On");
    }

    /**
     * Reprograms the selected device from a chosen image file. Atmel devices go through
     * AtmelProgrammer; all others get an UPGRADE_DEVICE command through UsbDbgTerm. Any exception
     * is printed to stdout and shown in an error dialog.
     */
    private void jButtonReprogramDeviceActionPerformed(java.awt.event.ActionEvent evt) {
        UsbDevice dev = (UsbDevice)jListDevices.getSelectedValue();
        if (dev == null)
        {
            JOptionPane.showMessageDialog (null, "Please select a USB Device", "", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // A global UI default, set before the chooser is created so that the chooser picks it up.
        // It also applies to every file chooser created later in the process.
        UIManager.put("FileChooser.readOnly", Boolean.TRUE);
        JFileChooser chooser = new JFileChooser();
        // Adding a choosable filter keeps the chooser's accept-all filter available, so files
        // other than .bin can still be picked.
        AtmelFileFilter atmelFileFilter = new AtmelFileFilter();
        atmelFileFilter.addType ("bin");
        atmelFileFilter.setDescription ("Atmel binary images");
        chooser.addChoosableFileFilter (atmelFileFilter);

        // The dialog opens in /TABin when that directory exists, and otherwise at the filesystem
        // root.
        File path = new File ("/TABin");
        if (!path.exists() || !path.isDirectory())
            path = new File ("/");
        chooser.setCurrentDirectory(path);

        // Any result other than APPROVE_OPTION, such as cancel or close, leaves the method without
        // doing anything.
        int ret = chooser.showOpenDialog(null);
        if(ret == JFileChooser.APPROVE_OPTION){
            try
            {
                // getCanonicalPath resolves relative parts and links, and may throw IOException,
                // which the catch below reports like any other failure.
                String binFile = chooser.getSelectedFile().getCanonicalPath();
                System.out.println (binFile);

                File file = new File (binFile);
                // File.length returns 0 both for an empty file and for one that cannot be read or
                // no longer exists. For example, a 0-byte image.bin leads to the corrupt-file
                // dialog and nothing is programmed.
                if (file.length() != 0)
                {
                    if (dev.isAtmel ())
                    {
                        
                        // The Atmel path takes only the image path. The selected device's pid and
                        // serial number are not passed to it.
                        AtmelProgrammer atmel = new AtmelProgrammer (binFile);
                        atmel.programDevice ();
                    }
                    else
                    {
                        // Non-Atmel devices receive the image through an UPGRADE_DEVICE command
                        // addressed by pid and serial number, waited on like reset.
                        UsbDbgTerm programTerm = new UsbDbgTerm (UsbDbgTerm.Commands.UPGRADE_DEVICE, dev.pid, dev.sn, binFile);
                        programTerm.start();
                        programTerm.waitForCompletion();
                    }
                }
                else
                    JOptionPane.showMessageDialog(null, "The file " + binFile + " is corrupt!", "", JOptionPane.ERROR_MESSAGE);
            } catch (Exception e) {
                System.out.println (e);
                JOptionPane.showMessageDialog(null, "Reprogramming " + dev.pid + ":" + dev.sn + " was unsuccessful: " + e,
                        "Reprogram Device Failed", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Checks the serial number typed by the user, then sends it to the selected device with a
     * SET_SN command.
     */
    private void jButtonSetSerialNumberActionPerformed(java.awt.event.ActionEvent evt) {
        UsbDevice dev = (UsbDevice)jListDevices.getSelectedValue();
        if (dev == null)
        {
            JOptionPane.showMessageDialog (null, "Please select a USB Device", "", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        String newSn = jTextFieldNewSerialNumber.getText();
        // The entered value is echoed to standard output before it is checked.
        System.out.println (newSn);
        // The checks run in this order: too long, then empty, then contains a space. For example,
        // a 17-character entry is rejected here, while "AB 12" passes this check and is rejected
        // by the space test.
        if (newSn.length() > 16)
        {
            JOptionPane.showMessageDialog (null, "A serial number can't be more than 16 characters.", "",
                                           JOptionPane.WARNING_MESSAGE);
            return;
        }

        if (newSn.length() == 0)
        {
            JOptionPane.showMessageDialog (null, "Please enter a serial number.", "", JOptionPane.WARNING_MESSAGE);
            return;
        }
        else if (newSn.indexOf (' ') != -1)
        {
            JOptionPane.showMessageDialog (null, "Spaces are not allowed in serial numbers.", "",
                                           JOptionPane.WARNING_MESSAGE);
            return;
        }

        // The device is addressed by its current pid and serial number, and the new value is
        // passed as the extra argument.
        UsbDbgTerm programTerm = new UsbDbgTerm (UsbDbgTerm.Commands.SET_SN, dev.pid, dev.sn, newSn);
        programTerm.start();
        programTerm.waitForCompletion();
    }

    private void jButtonStartSvrActionPerformed(java.awt.event.ActionEvent evt) {
        svrCtrl.StartServer();
    }

    private void jButtonStopSvrActionPerformed(java.awt.event.ActionEvent evt) {
        svrCtrl.StopServer();
    }

    /**
     * One button both starts and stops the instrument servers. ccUtil was given this button in the
     * constructor and keeps its text in step with the count.
     */
    private void jButtonInstServersActionPerformed(java.awt.event.ActionEvent evt) {
        ccUtil.toggleCcutilControl();
    }

    /**
     * Runs for every close request, because the default close operation is disabled.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Null means capture is off, so there is no terminal to shut down.
        if (debugTerminal != null)
            debugTerminal.exitUsbDbgTerm();
        // Ends the whole process, including any background threads the helpers may have started.
        System.exit(0);
    }

    private void jButtonForceStartDscActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 is DSC. The indices 0 to 5 follow the Dsc, Tga, Sdt, Sa, Tma, Dma order of the
        // arguments given to ForcedInstrumentStart in the constructor.
        forcedInstrumentStart.StartInst (0);
    }

    private void jButtonForceStartTgaActionPerformed(java.awt.event.ActionEvent evt) {
        forcedInstrumentStart.StartInst (1);
    }

    private void jButtonForceStartSdtActionPerformed(java.awt.event.ActionEvent evt) {
        forcedInstrumentStart.StartInst (2);
    }

    private void jButtonForceStartSaActionPerformed(java.awt.event.ActionEvent evt) {
        forcedInstrumentStart.StartInst (3);
    }

    private void jButtonForceStartTmaActionPerformed(java.awt.event.ActionEvent evt) {
        forcedInstrumentStart.StartInst (4);
    }

    private void jButtonForceStartDmaActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 5 is DMA, the last of the six numbered instruments. Flash has a separate method
        // rather than index 6.
        forcedInstrumentStart.StartInst (5);
    }

    private void jButtonForceStopAllActionPerformed(java.awt.event.ActionEvent evt) {
        forcedInstrumentStart.StopAll();
    }

    private void jButtonForceStartFlashActionPerformed(java.awt.event.ActionEvent evt) {
        // Flash GUI is started through its own method, not through StartInst.
        forcedInstrumentStart.StartFlash();
    }

    /**
     * Entry point. It picks a look and feel, then builds and shows the frame on the event thread.
     */
    public static void main(String args[]) {
        try {
            // Switches to Nimbus only if it is installed. Otherwise the default look and feel
            // stays in place.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(TaArmUtilityGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(TaArmUtilityGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(TaArmUtilityGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(TaArmUtilityGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new TaArmUtilityGUI().setVisible(true);
            }
        });
    }

    /**
     * Component fields assigned in initComponents. Those passed to the helpers in the constructor
     * are shared with them, so renaming or rebuilding one must keep both uses in step.
     */
    private javax.swing.JButton jButtonForceStartDma;
    private javax.swing.JButton jButtonForceStartDsc;
    private javax.swing.JButton jButtonForceStartFlash;
    private javax.swing.JButton jButtonForceStartSa;
    private javax.swing.JButton jButtonForceStartSdt;
    private javax.swing.JButton jButtonForceStartTga;
    private javax.swing.JButton jButtonForceStartTma;
    private javax.swing.JButton jButtonForceStopAll;
    private javax.swing.JButton jButtonInstServers;
    private javax.swing.JButton jButtonReprogramDevice;
    private javax.swing.JButton jButtonResetDevice;
    private javax.swing.JButton jButtonSetSerialNumber;
    private javax.swing.JButton jButtonStartSvr;
    private javax.swing.JButton jButtonStopSvr;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelFlashesRunning;
    private javax.swing.JLabel jLabelForceStartDma;
    private javax.swing.JLabel jLabelForceStartDsc;
    private javax.swing.JLabel jLabelForceStartFlash;
    private javax.swing.JLabel jLabelForceStartSa;
    private javax.swing.JLabel jLabelForceStartSdt;
    private javax.swing.JLabel jLabelForceStartTga;
    private javax.swing.JLabel jLabelForceStartTma;
    private javax.swing.JLabel jLabelInstsRunning;
    private javax.swing.JLabel jLabelSvrStatus;
    private javax.swing.JLabel jLabelUpgradeStatus;
    private javax.swing.JList jListDevices;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanelAbout;
    private javax.swing.JPanel jPanelDebugMsgs;
    private javax.swing.JPanel jPanelManufacturing;
    private javax.swing.JPanel jPanelProgram;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextArea jTextAreaDebugMessages;
    private javax.swing.JTextField jTextFieldNewSerialNumber;
    private javax.swing.JTextPane jTextPaneAbout;
    private javax.swing.JToggleButton jToggleButtonDebugMsgs;
    private javax.swing.JToggleButton jToggleButtonTimestamp;
}
