// Stand-in for the ads SDK's signal config message: modes, client, switches, limits and sub-configs.
package unnamed;

public final class SignalConfig extends BaseMessage {
    private static final SignalConfig DEFAULT_INSTANCE = new SignalConfig();

    private int signalMode_;
    private int levelMode_;
    String clientName_ = "";
    private boolean defaultMode_;
    private boolean collectionEnabled_;
    private boolean cachingEnabled_;
    private boolean prefetchEnabled_;
    private boolean asyncEnabled_;
    boolean unlimited_;
    private boolean strictMode_;
    private long maxCount_;
    private long delay_;
    private long timeout_;
    private GeneralConfig generalConfig_;
    private GeoConfig geoConfig_;

    static {
        BaseMessage.registerDefault(SignalConfig.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public int getSignalMode() {
        return signalMode_;
    }

    public int getLevelMode() {
        return levelMode_;
    }

    public long getTimeout() {
        return timeout_;
    }

    public void setSignalMode(int value) {
        signalMode_ = value;
    }

    public void setLevelMode(int value) {
        levelMode_ = value;
    }

    /**
     * Stores null as is, while generated protobuf-lite setters throw NullPointerException on a
     * null string.
     */
    public void setClientName(String value) {
        clientName_ = value;
    }

    public void setDefaultMode() {
        defaultMode_ = true;
    }

    public void setCollectionEnabled(boolean value) {
        collectionEnabled_ = value;
    }

    public void setCachingEnabled(boolean value) {
        cachingEnabled_ = value;
    }

    public void setPrefetchEnabled(boolean value) {
        prefetchEnabled_ = value;
    }

    public void setAsyncEnabled(boolean value) {
        asyncEnabled_ = value;
    }

    public void setUnlimited(boolean value) {
        unlimited_ = value;
    }

    public void setStrictMode(boolean value) {
        strictMode_ = value;
    }

    public void setMaxCount(long value) {
        maxCount_ = value;
    }

    public void setDelay(long value) {
        delay_ = value;
    }

    public void setTimeout(long value) {
        timeout_ = value;
    }

    public void setGeneralConfig(GeneralConfig value) {
        generalConfig_ = value;
    }

    public void setGeoConfig(GeoConfig value) {
        geoConfig_ = value;
    }

    @Override
    public final Object dispatch(int method, BaseMessage that) {
        switch (MethodKinds.indexOf(method)) {
            case 3:
                return new SignalConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            // Every other kind gives null here, while generated protobuf-lite code also answers
            // the default instance, parser and message-info requests.
            default:
                return null;
        }
    }
}
