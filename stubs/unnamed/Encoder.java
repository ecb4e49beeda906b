// Stand-in for Cling's DIDL writer (Cling is not served): writes the content as DIDL-Lite XML.
package unnamed;

import android.text.TextUtils;

public final class Encoder {

    public static String encode(RequestPayload payload) {
        StringBuilder xml = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        for (Object o : payload.entries) {
            RequestEntry entry = (RequestEntry) o;
            xml.append("<item id=\"").append(TextUtils.htmlEncode(String.valueOf(entry.id)))
                    .append("\" parentID=\"").append(TextUtils.htmlEncode(String.valueOf(entry.state)))
                    .append("\" restricted=\"1\"><dc:title>").append(TextUtils.htmlEncode(String.valueOf(entry.primaryCode)))
                    .append("</dc:title><dc:creator>").append(TextUtils.htmlEncode(String.valueOf(entry.secondaryCode)))
                    .append("</dc:creator><upnp:class>").append(TextUtils.htmlEncode(String.valueOf(entry.source)))
                    .append("</upnp:class>");
            for (Object r : entry.items) {
                RequestItem res = (RequestItem) r;
                xml.append("<res protocolInfo=\"").append(TextUtils.htmlEncode(String.valueOf(res.cipher)))
                        .append("\" size=\"").append(res.offset).append("\">")
                        .append(TextUtils.htmlEncode(String.valueOf(res.content))).append("</res>");
            }
            // Other item properties and descriptors are never written here, while Cling's DIDL
            // writer writes them.
            xml.append("</item>");
        }
        return xml.append("</DIDL-Lite>").toString();
    }
}
