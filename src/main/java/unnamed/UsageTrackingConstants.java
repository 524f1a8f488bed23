/*
 * Holds fixed values shared by the usage-tracking code: a Base64 text block, a prefix for
 * placeholder installation ids, a named log4j logger, and many string keys for recording dialogs,
 * progress frames, operations, imports, menus, services, viewer tabs and program data. Every
 * member is static and keeps no state beyond its constant value, so no call order is needed.
 */
package unnamed;

import org.apache.log4j.Logger;

/**
 * Being abstract with only static members, the class works as a namespace and is not instantiated
 * directly.
 */
public abstract class UsageTrackingConstants {
    /**
     * Base64-encoded key data returned by getEncodedKey.
     */
private static final String encodedKeyData =
        "uQENBFA28T0QBADiS4Cc2OiEtns6kvSuo1Fu5wxdkPgtin+FKS/waZL+c/FwhjtybBdmhLFdpzTk" +
        "A0Bn0RhnGGKHC0Fy5ufJVtS1GZBV2BjWrLLkg0NUG2Kn7irAr3jc2BuAW87hfY+6L4jTQeRteT3m" +
        "Ja020GDj4nMegvZ1ljB2NiEQuth5LSfB9wADBQQApZNTS2ya/O78xa/OKWjtMgemjQOeIMLNyKcz" +
        "eAPWeGAXRYDm/tdXICZZGw+jzNnWxOydC2N27xSQw/tLzLiUuU8h61DkH09u8H4uXO5W276BIBkY" +
        "eibBA/eeUd826w3MlB8qiJlvtl83SsH9V8xRd8f/hHf4qTcUyRPA1hP+1cc=";

    /**
     * Returns the constant as is, so every call yields the same String instance and no decoding
     * happens here.
     */
    public static String getEncodedKey() {
        return encodedKeyData;
    }

    /**
     * The prefix is 24 characters, covering the 8-4-4-4 hex groups of a UUID-shaped id plus the
     * trailing dash, and c0de, cafe and f00d are all hex; appending 12 hex digits gives a
     * 36-character id that fits the first group of the upload name pattern in LogUploads.
     */
    public static final String fakeInstallationIdPrefix = "00000000-c0de-cafe-f00d-";

    /**
     * log4j caches loggers by name, so each call returns the same shared Logger, and any level or
     * appender set on it applies to all callers.
     */
    public static Logger getUsageLogger() {
        return Logger.getLogger("com.biomatters.geneious.usagetracking");
    }

    /**
     * dialog keys
     */
    public static final String dialogClosedXmlKey = "dialogClosedXml=";

    /**
     * Some keys end in '=' and others, like dialogTitleKey, do not; appending a value straight
     * after an '=' key yields name=value text with no extra separator.
     */
    public static final String dialogShownXmlKey = "dialogShownXml=";

    public static final String dialogOptionsXmlKey = "dialogOptionsXml=";

    public static final String dialogHashCodeKey = "dialogHashCode";

    public static final String dialogTitleKey = "dialogTitle";

    public static final String dialogClosedButtonIdKey = "dialogClosedButtonId";

    public static final String dialogClosedButtonLabelKey = "dialogClosedButtonLabel";

    /**
     * name() returns each constant's identifier exactly, such as closeWindowButton, so renaming a
     * constant changes the text produced when a value is turned into a string.
     */
    public enum dialogClosedButtonIdAttributeValue {ok, cancel, closeWindowButton, other};

    /**
     * delay dialog keys
     */
    public static final String delayDialogShownLabelKey = "delayDialogShownLabel=";

    public static final String delayDialogHiddenLabelKey = "delayDialogHiddenLabel=";

    /**
     * progress frame keys
     */
    public static final String progressFrameShownXmlKey = "progressFrameShownXml=";

    public static final String progressFrameHiddenCanceledXmlKey = "progressFrameHiddenCanceledXml=";

    public static final String progressFrameHiddenCompletedXmlKey = "progressFrameHiddenCompletedXml=";

    public static final String progressFrameTitleKey = "progressFrameTitle";

    public static final String progressFrameHashCodeKey = "progressFrameHashCode";

    /**
     * background operation keys
     */
    public static final String operationStartedKey = "operationStarted=";

    public static final String operationResumedKey = "operationResumed=";

    public static final String operationFinishedNormallyKey = "operationFinishedNormally=";

    public static final String operationFinishedCanceledKey = "operationFinishedCanceled=";

    public static final String operationFinishedWithDocumentOperationExceptionKey = "operationFinishedWithDocumentOperationException=";

	public static final String operationFinishedWithRuntimeExceptionOrErrorKey = "operationFinishedWithRuntimeExceptionOrError=";

    public static final String callbackHashCodeKey = "callbackHashCode";

    public static final String operationUniqueIdKey = "operationUniqueId";


    /**
     * import file keys
     */
    public static final String fileImportXmlKey = "fileImportXml=";

    public static final String fileImporterUniqueIdKey = "fileImporterUniqueId";

    public static final String primaryFileExtensionKey = "primaryFileExtension";

    public static final String fileExtensionKey = "fileExtension";

    /**
     * tool bar button and option value keys
     */
    public static final String toolbarButtonClickedKey = "toolbarButtonClicked=";
    /**
     * optionNameKey and newValueKey lack the trailing '=' that optionValueChangedKey has, so that
     * sign is part of the constant and must be kept when editing.
     */
    public static final String optionValueChangedKey = "optionValueChanged=";
    public static final String optionNameKey = "optionName";
    public static final String newValueKey = "newValue";
    


    /**
     * button option action performed keys (includes buttons in dialogs)
     */
    public static final String buttonOptionActionPerformedValueKey = "buttonOptionActionPerformedValue=";


    /**
     * popup menu and menu keys
     */
    public static final String popupMenuOnComponentKey = "popupMenuOnComponent=";

    public static final String menuItemButtonClickedKey = "menuItemButtonClicked=";

    public static final String subMenuActivatedKey = "subMenuActivated=";

    public static final String menuBarActivatedKey = "menuBarActivated=";

    /**
     * service keys
     */

    public static final String serviceSelectedClassKey = "serviceSelectedClass=";

	public static final String serviceBasicSearchClassKey = "serviceBasicSearchClass=";
	public static final String serviceAdvancedSearchClassKey = "serviceAdvancedSearchClass=";

    public static final String documentsSelectedXmlKey = "documentsSelectedXml=";
    

    /***
     * Keys for the viewerTabs.
     */
    public static final String viewerTabRestoreSelectedKey = "viewerTabRestoreSelected=";
    public static final String viewerTabChangeKey = "viewerTabChange=";

    public static final String geneiousStartupDurationKey = "geneiousStartupDuration=";

    /**
     * Seven field names in a fixed order that mix snake_case and camelCase; the exact spellings
     * are the text callers get, so changing one alters every string built from it.
     */
    public static final String[] sequenceAnalysisFields = {
            "topology",
            "sequence_length",
            "number_of_sequences",
            "minimumSequenceLength",
            "maximumSequenceLength",
            "referenceSequenceIndex",
            "overrideDocumentType"
    };


    /**
     * In this group only the cancel timer, programDataXml and licenseTypeChangedIsProVersion keys
     * end in '='; the rest are plain attribute names.
     */
    public static final String cancelUsageTrackingUploadServiceTimerDurationKey = "cancelUsageTrackingUploadServiceTimerDuration=";
    public static final String shuttingDownUsageTrackingServiceKey = "shuttingDownUsageTrackingService";
    public static final String programDataXmlKey = "programDataXml=";
    public static final String geneiousVersionKey = "geneiousVersion";
    public static final String programBuildDateKey = "programBuildDate";
    public static final String runningFromADistributionKey = "runningFromADistribution";
    public static final String isProVersionKey = "isProVersion";
    public static final String javaVersionKey = "javaVersion";
    public static final String osNameKey = "osName";
    public static final String osVersionNumKey = "osVersionNum";
    public static final String osArchKey = "osArch";
    public static final String maxMemoryKey = "maxMemory";
    public static final String licenseTypeChangedIsProVersionKey = "licenseTypeChangedIsProVersion=";
    public static final String usageTrackingEnabledKey = "usageTrackingEnabled";

    public static final String debuggingTakeUpSpaceLogLineKey = "debuggingTakeUpSpaceLogLine=";

    /**
     * The last four keys are short plain attribute names with no trailing '='.
     */
    public static final String countKey = "count";
    public static final String documentClassKey = "documentClass";
    public static final String classKey = "class";
    public static final String documentKey = "document";
}
