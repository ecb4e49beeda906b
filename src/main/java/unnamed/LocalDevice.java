package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.logging.Logger;

public final class LocalDevice extends Device {

    public LocalDevice(DeviceIdentity identity) throws ValidationException {
        super(identity, null, null, null, null, null, null);
    }

    public final Resource[] getEventUris(Namespace baseURL) {
        ArrayList result = new ArrayList();

        for (LocalService service : getServices()) {
            if (service == null) continue;

            Logger log = Namespace.log;

            ServiceId serviceId = service.serviceId;
            if (serviceId == null) {
                throw new IllegalStateException("Can't generate local URI prefix without service ID");
            }
            String servicePath = "/svc/" + serviceId.namespace + "/" + serviceId.id;

            Device device = service.device;
            if (device.identity.udn == null) {
                throw new IllegalStateException("Can't generate local URI prefix without UDN");
            }
            String udn = device.identity.udn.value;
            BitSet allowed = UriUtil.allowedPathChars;
            String encodedPath;
            if (udn == null) {
                encodedPath = null;
            } else {
                try {
                    StringBuilder sb = new StringBuilder(udn.length() * 3);
                    for (char ch : udn.toCharArray()) {
                        if (allowed.get(ch))
                            sb.append(ch);
                        else
                            // percent-encode each UTF-8 byte of the character
                            for (byte ca : String.valueOf(ch).getBytes("UTF-8"))
                                sb.append(String.format("%%%1$02X", ca & 0xFF));
                    }
                    encodedPath = sb.toString();
                } catch (Exception exv) {
                    throw new RuntimeException(exv);
                }
            }

            String path = "/dev/" + encodedPath + servicePath + "/event/cb";

            URI url;
            try {
                URI finalBase = baseURL.uri;
                String scheme = finalBase.getScheme();
                String host = finalBase.getHost();
                int port = finalBase.getPort();
                String pathToEventCallback = baseURL.basePath + path;
                url = new URI(scheme, null, host, port, pathToEventCallback, null, null);
            } catch (URISyntaxException e) {
                url = URI.create(baseURL.uri + path);
            }

            Resource eventUri = new EventCallbackResource();
            try {
                eventUri.path = new URI(null, null, url.getPath(), url.getQuery(), null);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }

            eventUri.model = service;
            result.add(eventUri);

        }

        if (hasEmbeddedDevices()) {
            for (LocalDevice subdevice : getSubDevices()) {
                if (subdevice != null)
                    result.addAll(Arrays.asList(subdevice.getEventUris(baseURL)));
            }
        }
        return (Resource[]) result.toArray(new Resource[result.size()]);
    }

    public final LocalDevice[] getSubDevices() {
        Device[] arr = this.embeddedDevices;
        return (arr != null ? (LocalDevice[]) arr : new LocalDevice[0]);
    }

    public final LocalService[] getServices() {
        Service[] arr = this.services;
        return (arr != null ? (LocalService[]) arr : new LocalService[0]);

    }

    public final LocalDevice withChildren(Udn udn, SpecVersion version, DeviceType type, DeviceDetails details,
            DeviceIcon[] icons, LocalService[] services, ArrayList list) throws ValidationException {
        DeviceIdentity identity = this.identity;
        return new LocalDevice(
                new DeviceIdentity(udn, identity.maxAgeSeconds, identity.descriptorUrl, identity.discoveryOptions,
                        identity.localAddress),
                version,
                type,
                details,
                icons,
                services,
                (list.size() > 0 ? (LocalDevice[]) list.toArray(new LocalDevice[list.size()]) : null));
    }

    public LocalDevice(DeviceIdentity identity, SpecVersion version, DeviceType type, DeviceDetails details,
            DeviceIcon[] icons, Service[] services, Device[] embeddedDevices) throws ValidationException {

        super(identity, version, type, details, icons, services, embeddedDevices);
    }
}
