package com.zalvonor.fingerboardHD.platform;

/**
 * Platform-specific services. The menu passes social page paths to remove.
 */
public interface Settings2 {
    public String getText(String Value);
    public void remove(String Value);
    public Boolean isReady();

    
}
