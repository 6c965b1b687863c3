package com.garrilix.hualu.http.server;

import com.hjq.http.config.IRequestServer;

/**
 * The app server. Every api path carries its own service prefix (/app-server, /member-server,
 * /api-uaa, ...), so one host serves all of them. The host comes from the system property
 * "hualu.server.host" (runs and tests point it at the local stand-in), else the release host.
 */
public class ReleaseServer implements IRequestServer {

    /**
     * Release host, on the same domain as WebUrlUtil's H5 pages (the api host itself is not named
     * anywhere in the code).
     */
    public static final String RELEASE_HOST = "https://api.campus-site.example";

    @Override
    public String getHost() {
        String host = System.getProperty("hualu.server.host", RELEASE_HOST);
        // Paths start with "/", so a trailing slash of the setting is dropped.
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
