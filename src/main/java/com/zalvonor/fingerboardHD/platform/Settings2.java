package com.zalvonor.fingerboardHD.platform;

/**
 * Platform-specific services: getText fetches a page, remove opens one. The menu passes social
 * page paths to remove.
 */
public interface Settings2 {
    public String getText(String url);
    public void remove(String url);
    public Boolean isReady();

    
}
