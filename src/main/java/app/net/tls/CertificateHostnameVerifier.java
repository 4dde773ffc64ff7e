package app.net.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import util.IpAddressPatterns;

/**
 * Verifies a host name against the subject alternative names of the peer's certificate.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {

    /** Singleton instance */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Only the first peer certificate, the leaf, is checked. An SSLException while reading the
     * peer chain counts as no match.
     */
    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        try {
            return matchHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Checks if the given host name is valid for the given certificate.
     * @param hostname a host name or IP address
     * @param certificate the certificate of a peer
     */
    public static boolean matchHostname(final String hostname, final X509Certificate certificate) {
        // IP literals are matched only against iPAddress entries (type 7), never against DNS
        // names, and are compared as text ignoring case.
        if (IpAddressPatterns.pattern.matcher(hostname).matches()) {
            // Check using IP address
            for (final String ip : getSubjectAltNamesOfType(certificate, 7)) {
                if (hostname.equalsIgnoreCase(ip)) { return true; }
            }
            return false;
        }
        else {
            // Locale.US keeps lowercasing independent of the default locale, so "I" never becomes
            // a dotless i.
            final String host = hostname.toLowerCase(Locale.US);
            for (String san : getSubjectAltNamesOfType(certificate, 2)) {
                // Empty names, names starting with a dot and names ending in ".." are skipped one
                // by one rather than failing the whole check.
                if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")
                        || san == null || san.length() == 0 || san.startsWith(".") || san.endsWith("..")) {
                    continue;
                }
                // Compare both names as absolute names ending with a dot
                final String absoluteHost = host.endsWith(".") ? host : host.concat(".");
                if (!san.endsWith(".")) {
                    san = san.concat(".");
                }
                final String absolutePattern = san.toLowerCase(Locale.US);
                if (!absolutePattern.contains("*")) {
                    if (absoluteHost.equals(absolutePattern)) { return true; }
                    continue;
                }
                // Only a single leading wildcard label is allowed, matching exactly one label
                if (absolutePattern.startsWith("*.") && absolutePattern.indexOf('*', 1) == -1
                        && absoluteHost.length() >= absolutePattern.length() && !"*.".equals(absolutePattern)) {
                    // The pattern must be longer than "*.", no longer than the host and hold no
                    // other '*'. The suffix keeps its leading dot.
                    final String suffix = absolutePattern.substring(1);
                    if (absoluteHost.endsWith(suffix)) {
                        final int prefixLength = absoluteHost.length() - suffix.length();
                        if (prefixLength <= 0) { return true; }
                        // The part the wildcard covers must hold no dot. Pattern "*.b.c." gives
                        // suffix ".b.c.". Host "a.b.c." leaves "a", which matches. Host "x.a.b.c."
                        // leaves "x.a", which does not.
                        if (absoluteHost.lastIndexOf('.', prefixLength - 1) == -1) { return true; }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Gets the subjectAltNames of the IP address type followed by those of the DNS type.
     * @param certificate an X509Certificate
     * @return the subjectAltNames
     */
    public static ArrayList<String> getSubjectAltNames(final X509Certificate certificate) {
        // IP entries come first, then DNS names, each group in certificate order.
        final List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        final List<String> dnsNames =  getSubjectAltNamesOfType(certificate, 2);
        final int ipSize = ipAddresses.size();
        final int totalSize = dnsNames.size() + ipSize;
        final ArrayList<String> allSanHostnames = new ArrayList<>(totalSize);

        allSanHostnames.addAll(ipAddresses);
        allSanHostnames.addAll(dnsNames);
        return allSanHostnames;
    }

    /**
     * Gets the subjectAltNames of the given type.
     * @param certificate an X509Certificate
     * @return the subjectAltNames, or an empty list if there are none or the certificate can't be parsed
     */
    public static List<String> getSubjectAltNamesOfType(final X509Certificate certificate, final int type) {
        List<String> subjectAltNames = new ArrayList<>();
        try {
            // Each entry is a list of [Integer type, value], where type 2 is dNSName and 7 is
            // iPAddress. Entries shorter than two, or with a null type or value, are skipped.
            final Collection<List<?>> allSubjectAltNames = certificate.getSubjectAlternativeNames();
            if (allSubjectAltNames == null) { return Collections.emptyList(); }
            for (final List<?> aSan : allSubjectAltNames) {
                if (aSan == null) { continue; }
                final int listSize = aSan.size();
                if (listSize < 2) { continue; }
                final Integer sanType = (Integer) aSan.get(0);
                if (sanType == null) { continue; }
                if (sanType == type) {
                    final String san = (String) aSan.get(1);
                    if (san != null) {
                        subjectAltNames.add(san);
                    }
                }
            }
        }
        catch (final CertificateParsingException ex) {
            // A parse failure yields an empty list, so matchHostname returns false.
            return Collections.emptyList();
        }
        return subjectAltNames;
    }
}
