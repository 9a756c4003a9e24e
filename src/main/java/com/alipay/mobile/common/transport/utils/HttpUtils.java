/*
 * Rewrites outgoing request URLs and copies response cookies into the cookie store of the HTTP
 * context. For URLs, tryReplaceURL(HttpUrlRequest) first upgrades the scheme to https. It stops
 * there unless the host matches a configured domain keyword, the download request has not turned
 * the optimization off and no HttpUriRequest is preset. Otherwise it runs the string pipeline:
 * host convergence from a fixed table, the config-driven file-gateway rewrite, mainland-domain
 * replacement, and the https upgrade again. Whenever the URL changes, the pre-rewrite URL is kept
 * with setRawUrl. The static host maps and the soft-referenced keyword cache are the only shared
 * state.
 */
package com.alipay.mobile.common.transport.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transport.config.AftsCdnConfigChangedListener;
import com.alipay.mobile.common.transport.config.DtnConfigVersionSpecific;
import com.alipay.mobile.common.transport.config.DtnStrategy;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.http.ZBrowserCompatSpec;

import java.lang.ref.SoftReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.protocol.HttpContext;

/**
 * 网络相关的辅助类。
 * 提供了Cookie与URL替换相关的操作方法。
 */
public class HttpUtils {
    
    /**
     * Holds the comma-split keyword list. The garbage collector may clear it under memory
     * pressure, and getAliDomainKeyWords then reads the configuration again.
     */
    private static SoftReference<String[]> aliDomainKeywordsCache;

    /**
     * CDN收敛配置
     */
    private static Map<String, String> convergeHostMap = new HashMap<>();
    static {
        // img别名收敛
        convergeHostMap.put("img.alicdn.com", "mdn.alicdn.com");
        // Keys are exact host names looked up in a HashMap, so a subdomain or an unlisted alias of
        // a listed host does not match and is left unconverged.
        convergeHostMap.put("gw.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img1.tbcdn.cn", "mdn.alicdn.com");
        convergeHostMap.put("img2.tbcdn.cn", "mdn.alicdn.com");
        convergeHostMap.put("img3.tbcdn.cn", "mdn.alicdn.com");
        convergeHostMap.put("img4.tbcdn.cn", "mdn.alicdn.com");
        convergeHostMap.put("gd1.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gd2.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gd3.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gd4.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gd8.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gtms01.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gtms02.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gtms03.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gtms04.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gw1.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gw2.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gw3.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gju1.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gju2.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gju3.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("gju4.alicdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img01.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img02.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img03.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img04.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img05.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img06.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img07.taobaocdn.com", "mdn.alicdn.com");
        convergeHostMap.put("img08.taobaocdn.com", "mdn.alicdn.com");

        // alipayobjects 别名收敛
        convergeHostMap.put("tfsimg.alipay.com", "gw.alipayobjects.com/tfs");
        convergeHostMap.put("tfs.alipayobjects.com", "gw.alipayobjects.com/tfs");
        convergeHostMap.put("pic.alipayobjects.com", "gw.alipayobjects.com/pic");
        convergeHostMap.put("os.alipayobjects.com", "gw.alipayobjects.com/os");
        convergeHostMap.put("zos.alipayobjects.com", "gw.alipayobjects.com/zos");
        convergeHostMap.put("i.alipayobjects.com", "gw.alipayobjects.com/i");
        convergeHostMap.put("a.alipayobjects.com", "gw.alipayobjects.com/a");
        convergeHostMap.put("t.alipayobjects.com", "gw.alipayobjects.com/t");
        convergeHostMap.put("as.alipayobjects.com", "gw.alipayobjects.com/as");
        convergeHostMap.put("appstoreisvpic.alipayobjects.com", "gw.alipayobjects.com/appstoreisvpic");
        convergeHostMap.put("mif-pub.alipayobjects.com", "gw.alipayobjects.com/mif-pub");

        // mdgw
        convergeHostMap.put("mdgw.alipay.com", "mass.alipay.com");
    }
    
    /**
     * cdn收敛域名替换中国大陆域名
     */
    private static Map<String, String> cnDomainHostMap = new HashMap<>();
    
    static {
        // Applied after convergence, so the chain can be: an alias host is converged to one of
        // these two keys, and that key is then replaced by its mapped host when the strategy
        // switch is on.
        cnDomainHostMap.put("gw.alipayobjects.com", "gw.alipayobjects.cn");
        cnDomainHostMap.put("mdn.alipayobjects.com", "mdn.alipayobjects.cn");
    }
    
    /**
     * Returns "" instead of null for unmapped hosts so callers can test the result with
     * TextUtils.isEmpty.
     */
    private static String getConvergeHost(String host) {
        String res = convergeHostMap.get(host);
        if (StringUtils.isBlank(res)) {
            res = "";
        }
        return res;
    }
    
    private static String getCnDomainHost(String host) {
        String res = cnDomainHostMap.get(host);
        if (StringUtils.isBlank(res)) {
            res = "";
        }
        return res;
    }

    /**
     * Returns the URL unchanged when the grayscale switch check fails, when the URL has an
     * explicit port, when the host is unmapped, or when parsing throws.
     */
    private static String tryCdnConverge(String originUrl) {
        if (!SwitchGrayscaleUtil.grayscaleUtdid(TransportConfigureItem.CDN_CONVERGE_SWITCH)) {
            LogCatUtil.debug("HttpUtils", "[tryCdnConverge] cdn converge switch is off");
            return originUrl;
        }
        try {
            URL url = new URL(originUrl);
            // URL.getPort() is -1 when no port is written, so any explicit port, even the scheme's
            // default, skips convergence.
            if (url.getPort() >= 0) {
                LogCatUtil.debug("HttpUtils", "[tryCdnConverge] url contains port: " + url.getPort() + ", not converge");
                return originUrl;
            }

            String host = url.getHost();
            String newHost = getConvergeHost(host);
            if (!TextUtils.isEmpty(newHost)) {
                String newUrl = originUrl.replaceFirst(host, newHost);
                LogCatUtil.info("HttpUtils", "[tryCdnConverge]" + originUrl + " convert to " + newUrl);
                // Only a converged URL goes on to the mainland-domain step; an unmapped host
                // returns at the end without that replacement.
                return tryCdnCnDomainReplace(newUrl);
            }
        } catch (Throwable e) {
            // A malformed URL lands here and is logged, and the original string is returned.
            LogCatUtil.error("HttpUtils", "[tryCdnConverge] exception, errMsg: " + e.toString());
        }
        
        return originUrl;
    }
    
    /**
     * aftsgw接口地址转换
     */
    public static String buildAftsFileUrl(String originUrl, String bizId, String targetHost) {
        int index = originUrl.indexOf("://");
        String pathAndQuery = index < 0 ? originUrl : originUrl.substring(index + 3);
        
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append("https://");
        requestUrl.append(targetHost);
        requestUrl.append("/uri/file/").append(pathAndQuery);

        // An existing bz parameter anywhere in the original URL is kept as it is, never duplicated
        // or overwritten. A null or empty bizId adds nothing.
        boolean hasBz = originUrl.contains("?bz=") || originUrl.contains("&bz=");

        if (!hasBz && !TextUtils.isEmpty(bizId)) {
            // Picks the separator: "&" when the kept path already has a query, otherwise "?".
            if (pathAndQuery.contains("?")) {
                requestUrl.append("&bz=").append(bizId);
            } else {
                requestUrl.append("?bz=").append(bizId);
            }
        }
        
        return requestUrl.toString();
    }
    
    private static String tryMdnConverge(String originUrl, String bizId) {
        // The listener decides from the whole URL whether the rewrite applies and also supplies
        // the target host. When it does not apply, the mainland-domain step is skipped.
        boolean matched = AftsCdnConfigChangedListener.getInstance().checkMdnConvergeSwitch(originUrl);
        if (!matched) {
            return originUrl;
        }

        String targetHost = AftsCdnConfigChangedListener.getInstance().getMdnConvergeTargetHost();
        String tmpUrl = buildAftsFileUrl(originUrl, bizId, targetHost);
        LogCatUtil.info("HttpUtils", "[tryMdnConverge]" + originUrl + " convert to " + tmpUrl);
        
        // If the configured target host is a key of cnDomainHostMap, the rewritten URL also gets
        // the mainland host.
        return tryCdnCnDomainReplace(tmpUrl);
    }

    private static String tryCdnCnDomainReplace(String originUrl) {
        // Replacement runs only when TransportStrategy.enabledCdnCnDomainConv() is true; otherwise
        // the URL is returned untouched.
        if (!TransportStrategy.enabledCdnCnDomainConv()) {
            return originUrl;
        }

        try {
            URL url = new java.net.URL(originUrl);
            String host = url.getHost();
            String newHost = getCnDomainHost(host);
            if (!TextUtils.isEmpty(newHost)) {
                String newUrl = originUrl.replaceFirst(host, newHost);
                LogCatUtil.info("HttpUtils", "tryCdnCnDomainReplace, " + originUrl + " convert to " + newUrl);
                return newUrl;
            }
        } catch (Throwable e) {
            LogCatUtil.error("HttpUtils", "[tryCdnCnDomainReplace] exception, errMsg: " + e.toString());
        }
        
        return originUrl;
    }

    private static String tryForceHttps(String originUrl){
        try {
            if(TextUtils.isEmpty(originUrl)) {
                return originUrl;
            }
            if(!TransportStrategy.forceGwHttps()){
                return originUrl;
            }
            if(originUrl.startsWith("http://gw.alipayobjects.com")){
                originUrl = originUrl.replace("http://gw.alipayobjects.com","https://gw.alipayobjects.com");
                LogCatUtil.info("HttpUtils", "forceGwHttps,new url="+originUrl);
            }else if(originUrl.startsWith("http://mdn.alipayobjects.com")){
                originUrl = originUrl.replace("http://mdn.alipayobjects.com","https://mdn.alipayobjects.com");
                LogCatUtil.info("HttpUtils", "forceGwHttps,new url="+originUrl);
            }
        } catch (Throwable e) {
            LogCatUtil.error("HttpUtils", "tryForceHttps ex=" + e.toString());
        } 

        return originUrl;
    }
    
    /**
     * 将Http返回中的cookie信息保存到对应的CookieStore中
     */
    public final static void extractCookiesFromResponse(HttpHost targetHost, HttpRequest request, HttpResponse response, HttpContext context){
        // Without a CookieStore in the context, nothing is parsed or stored.
        CookieStore cookieStore = (CookieStore) context.getAttribute(ClientContext.COOKIE_STORE);
        
        if (cookieStore == null) {
            return;
        }
        
        // Add set cookies
        CookieOrigin cookieOrigin = new CookieOrigin(targetHost.getHostName(),
         MiscUtils.getEffectivePort(targetHost.getSchemeName(), targetHost.getPort()), getRequestURI(request).getPath(), true);
        // The origin pairs the target host, the port returned by MiscUtils.getEffectivePort and
        // the request path, with the secure flag passed as true whatever the scheme. Parsed
        // cookies are validated against this origin.
        LogCatUtil.printInfo("HttpUtils", " set Cookie. host=" + cookieOrigin.getHost() + ",port=" + cookieOrigin.getPort() + ",path=" +cookieOrigin.getPath());
        HeaderIterator it = response.headerIterator("Set-Cookie");
        
        CookieSpec cookieSpec = new ZBrowserCompatSpec();
        
        add2CookieStore(it, cookieSpec, cookieOrigin, cookieStore);
        
        // Set-Cookie2 headers are read only when the spec reports a version above zero; otherwise
        // only Set-Cookie is processed.
        if (cookieSpec.getVersion() > 0) {
            it = response.headerIterator("Set-Cookie2");
            add2CookieStore(it, cookieSpec, cookieOrigin, cookieStore);
        }
    }
    
    /**
     * Consumes the iterator. A header that fails to parse is skipped as a whole, but one cookie
     * failing validation skips only that cookie, and the rest parsed from the same header are
     * still added.
     */
    public final static void add2CookieStore(HeaderIterator headerIterator, CookieSpec cookieSpec, CookieOrigin cookieOrigin, CookieStore cookieStore){
        List<Cookie> addCookies =  null;
        while (headerIterator.hasNext()) {
            Header header = headerIterator.nextHeader();
            try {
                addCookies =  cookieSpec.parse(header, cookieOrigin);
                
                for (Cookie cookie : addCookies) {
                    try {
                        cookieSpec.validate(cookie, cookieOrigin);
                        cookieStore.addCookie(cookie);
                    } catch (MalformedCookieException e) {
                        LogCatUtil.warn("HttpUtils", "add2CookieStore1 exception : " + e.toString());
                    }
                }
            } catch (MalformedCookieException e) {
                LogCatUtil.warn("HttpUtils", "add2CookieStore2 exception : " + e.toString());
            }
        }
    }
    
    @SneakyThrows
    public final static URI getRequestURI(final HttpRequest request) {
        URI requestURI;
        if (request instanceof HttpUriRequest) {
            requestURI = ((HttpUriRequest) request).getURI();
        } else {
            try {
                requestURI = new URI(request.getRequestLine().getUri());
            } catch (URISyntaxException ex) {
                throw new ProtocolException("Invalid request URI: " 
                        + request.getRequestLine().getUri(), ex);
            }
        }
        return requestURI;
    }
    
    /**
     * cookie是否包含HttpOnly
     * 
     * {@link BasicClientCookie}
     */
    public final static boolean isHttpOnly(Cookie cookie) {
        // The do-while(false) is used as a breakable block: any break leaves result false, so
        // null, a non-BasicClientCookie and a failing lookup all report not HttpOnly.
        boolean result = false;
        do {
            if (null == cookie) {
                LogCatUtil.warn("HttpUtils", "[isHttpOnly] cookie object is null.");
                break;
            }
            
            if (!(cookie instanceof BasicClientCookie)) {
                LogCatUtil.warn("HttpUtils", "[isHttpOnly] cookie class type is not a BasicClientCookie type. ");
                break;
            }
            try {
                // True only when the parser recorded an attribute under the lowercase key
                // "httponly".
                result = ((BasicClientCookie)cookie).containsAttribute("httponly");
            } catch (Throwable e) {
                LogCatUtil.warn("HttpUtils", "[isHttpOnly] unknown exception = " + e.toString(), e);
                break;
            }
            
        } while (false);
        
        return result;
    }
    
    /**
     * 获取所有阿里的域名关键字
     * 
     * @return 搜索不到时返回null，搜到时至少有一个非空元素
     */
    public static String[] getAliDomainKeyWords() {
        try {
            // A cache hit needs a live reference holding a non-empty array; anything else falls
            // through to reading the configuration.
            if (aliDomainKeywordsCache != null && aliDomainKeywordsCache.get() != null && aliDomainKeywordsCache.get().length > 0) {
                return aliDomainKeywordsCache.get();
            }
            String domainStrs = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.ALI_DOMAIN_KEYWORD_LIST);
            if (TextUtils.isEmpty(domainStrs)) {
                return null;
            }
            String[] domainList = domainStrs.split(",");
            // Needed because split drops trailing empty strings: ",,," yields a zero-length array.
            // Interior empties stay ("a,,b" gives ["a","","b"]), so callers must skip empty
            // entries.
            if (domainList.length <= 0) {
                return null;
            }
            aliDomainKeywordsCache = new SoftReference<String[]>(domainList);
            return domainList;
        } catch (Throwable e) {
            LogCatUtil.warn("HttpUtils", "[getAliDomainKeyWords] Exception = " + e.toString());
        }
        
        return null;
    }
    
    /**
     * 针对于请求url支持高可用优化的处理
     */
    public static boolean isReqUrlSupportHighAvaiOpt(URL urlObj) {
        // Matches by substring on the host, so a keyword "example" accepts "cdn.example.net". A
        // null URL, a missing keyword list or any exception gives false.
        if (null == urlObj) {
            return false;
        }
        
        try {
            String[] aliDomainKeywords = getAliDomainKeyWords();
            if (aliDomainKeywords != null && aliDomainKeywords.length > 0) {
                String host = urlObj.getHost();
                for (String curKeyword : aliDomainKeywords) {
                    if (!TextUtils.isEmpty(curKeyword) && host.contains(curKeyword)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            LogCatUtil.warn("HttpUtils", "[isReqUrlSupportHighAvaiOpt] Exception = " + e.toString());
        }
        
        return false;
    }
    
    /**
     * The https upgrade always runs first. The later pipeline restarts from the original URL, but
     * because it ends with the same upgrade, the final URL is still https where applicable.
     */
    public static void tryReplaceURL(HttpUrlRequest urlRequest) {
        String originUrl = urlRequest.getUrl();
        String bizId = urlRequest.getTag("bizId");
        
        String replacedUrl = tryForceHttps(originUrl);
        if (!TextUtils.equals(replacedUrl, originUrl)) {
            // The raw URL records the value from before any rewrite.
            urlRequest.setRawUrl(originUrl);
            urlRequest.setUrl(replacedUrl);
        }
        
        /* 以下内容仅在开启高可用优化时需要，否则直接返回 */
        if (!isReqUrlSupportHighAvaiOpt(urlRequest.getUrlObject())) {
            return;
        }
        if (urlRequest instanceof DownloadRequest && ((DownloadRequest) urlRequest).isDisableHighAvaiOpt()) {
            return;
        }
        // HttpUriRequest set externally, DO NOT replace URL
        if (urlRequest.getHttpUriRequest() != null) {
            LogCatUtil.debug("HttpUtils", "HttpUriRequest has been set externally");
            return;
        }
        
        // The earlier replacedUrl is discarded here, and the request is updated only when the full
        // pipeline's result differs from the original URL.
        replacedUrl = tryReplaceURL(originUrl, bizId);
        if (!TextUtils.equals(replacedUrl, originUrl)) {
            urlRequest.setRawUrl(originUrl);
            urlRequest.setUrl(replacedUrl);
        }
    }
    
    /**
     * 替换URL
     * 
     * @param bizId 业务id
     */
    public static String tryReplaceURL(String originUrl, String bizId) {
        // Null or empty input is returned as is. The order matters: convergence runs first so the
        // file-gateway check sees the converged URL, and the https upgrade runs last so that any
        // host already rewritten to one of its two hosts is upgraded.
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }

        //step 1. CDN收敛
        originUrl = tryCdnConverge(originUrl);

        //step 2. AFTS CDN收敛
        originUrl = tryMdnConverge(originUrl, bizId);

        //强制使用https
        originUrl = tryForceHttps(originUrl);
        // Each step returns its input unchanged when its switch is off or its host does not match,
        // so the result may equal the input.
        return originUrl;
    }
    
    public static void tryReplace2DtnQuicUrl(HttpUrlRequest request) {

        try {
            URL url = request.getUrlObject();
            String host = url.getHost();
            // An empty result from the strategy means no host swap for this host, and the request
            // is left untouched.
            String newHost = DtnStrategy.getQuicHost(DtnConfigVersionSpecific.getInstance(), host);
            if (!TextUtils.isEmpty(newHost)) {
                // Keeps a raw URL already set by tryReplaceURL rather than replacing it with an
                // intermediate value, so the earliest URL stays recorded.
                String rawUrl = TextUtils.isEmpty(request.getRawUrl()) ? request.getUrl() : request.getRawUrl();
                // The host is read from the URL object but replaced in the URL string; only its
                // first match in the string is replaced.
                String tmpUrl = request.getUrl().replaceFirst(host, newHost);
                LogCatUtil.info("HttpUtils", "tryReplace2DtnQuicUrl, " + request.getUrl() + " convert to " + tmpUrl);
                request.setRawUrl(rawUrl);
                request.setUrl(tmpUrl);
            }
        } catch (Throwable e) {
            // Any failure, such as a null URL object, is caught and logged instead of being thrown
            // to the caller.
            LogCatUtil.error("HttpUtils", "tryReplace2DtnQuicUrl error", e);
        }
    }
}
