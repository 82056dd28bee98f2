package com.talratia.otrf.axml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Pull parser over a compiled (binary) XML file of an APK: open() turns the chunks (string pool,
 * namespaces, elements, text) back into XML text, which the platform's pull parser then reads
 * with namespaces processed.
 */
public class BinaryXmlParser implements XmlPullParser {
    private final XmlPullParser parser = Xml.newPullParser();
    private ByteBuffer data;
    private String[] strings = new String[0];

    public void open(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        data = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        try {
            parser.setFeature(FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(toText()));
        } catch (XmlPullParserException | RuntimeException e) {
            throw new IOException(e.getMessage());
        }
    }

    private String toText() {
        StringBuilder xml = new StringBuilder();
        StringBuilder namespaces = new StringBuilder();
        int pos = data.getShort(2);
        while (pos + 8 <= data.limit()) {
            int type = data.getShort(pos) & 0xffff, header = data.getShort(pos + 2), size = data.getInt(pos + 4);
            if (type == 0x0001) {
                readStringPool(pos);
            } else if (type == 0x0100) {
                namespaces.append(" xmlns:").append(string(data.getInt(pos + 16))).append("=\"").append(escape(string(data.getInt(pos + 20)))).append('"');
            } else if (type == 0x0102) {
                xml.append('<').append(name(data.getInt(pos + 16), data.getInt(pos + 20))).append(namespaces);
                namespaces.setLength(0);
                int attributes = pos + header + (data.getShort(pos + 24) & 0xffff), count = data.getShort(pos + 28) & 0xffff;
                for (int i = 0, a = attributes; i < count; i++, a += data.getShort(pos + 26) & 0xffff) {
                    xml.append(' ').append(name(data.getInt(a), data.getInt(a + 4))).append("=\"").append(escape(value(a))).append('"');
                }
                xml.append('>');
            } else if (type == 0x0103) {
                xml.append("</").append(name(data.getInt(pos + 16), data.getInt(pos + 20))).append('>');
            } else if (type == 0x0104) {
                xml.append(escape(string(data.getInt(pos + 16))));
            }
            pos += size;
        }
        return xml.toString();
    }

    private void readStringPool(int pos) {
        int count = data.getInt(pos + 8), start = pos + data.getInt(pos + 20);
        boolean utf8 = (data.getInt(pos + 16) & 0x100) != 0;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = start + data.getInt(pos + data.getShort(pos + 2) + i * 4);
            if (utf8) {
                at += (data.get(at) & 0x80) != 0 ? 2 : 1;
                int length = data.get(at) & 0xff;
                at += 1;
                if ((length & 0x80) != 0) {
                    length = ((length & 0x7f) << 8) | (data.get(at++) & 0xff);
                }
                strings[i] = new String(data.array(), at, length, StandardCharsets.UTF_8);
            } else {
                int length = data.getShort(at) & 0xffff;
                at += 2;
                if ((length & 0x8000) != 0) {
                    length = ((length & 0x7fff) << 16) | (data.getShort(at) & 0xffff);
                    at += 2;
                }
                strings[i] = new String(data.array(), at, length * 2, StandardCharsets.UTF_16LE);
            }
        }
    }

    /**
     * Raw text when the attribute keeps it, else its typed value: string, boolean, hex, reference
     * (@0x...) or integer.
     */
    private String value(int attribute) {
        int raw = data.getInt(attribute + 8), type = data.get(attribute + 15) & 0xff, value = data.getInt(attribute + 16);
        if (raw != -1) return string(raw);
        if (type == 0x03) return string(value);
        if (type == 0x12) return String.valueOf(value != 0);
        if (type == 0x11) return "0x" + Integer.toHexString(value);
        if (type == 0x01) return "@0x" + Integer.toHexString(value);
        return String.valueOf(value);
    }

    /**
     * Names in a namespace get a prefix that the element declarations bind to that namespace URI.
     */
    private String name(int namespace, int name) {
        if (namespace == -1) return string(name);
        for (int pos = data.getShort(2); pos + 8 <= data.limit(); pos += data.getInt(pos + 4)) {
            if (data.getShort(pos) == 0x0100 && data.getInt(pos + 20) == namespace) {
                return string(data.getInt(pos + 16)) + ":" + string(name);
            }
        }
        return string(name);
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override public void setFeature(String name, boolean state) throws XmlPullParserException { parser.setFeature(name, state); }
    @Override public boolean getFeature(String name) { return parser.getFeature(name); }
    @Override public void setProperty(String name, Object value) throws XmlPullParserException { parser.setProperty(name, value); }
    @Override public Object getProperty(String name) { return parser.getProperty(name); }
    @Override public void setInput(Reader in) throws XmlPullParserException { parser.setInput(in); }
    @Override public void setInput(InputStream in, String encoding) throws XmlPullParserException { parser.setInput(in, encoding); }
    @Override public String getInputEncoding() { return parser.getInputEncoding(); }
    @Override public void defineEntityReplacementText(String entity, String text) throws XmlPullParserException { parser.defineEntityReplacementText(entity, text); }
    @Override public int getNamespaceCount(int depth) throws XmlPullParserException { return parser.getNamespaceCount(depth); }
    @Override public String getNamespacePrefix(int pos) throws XmlPullParserException { return parser.getNamespacePrefix(pos); }
    @Override public String getNamespaceUri(int pos) throws XmlPullParserException { return parser.getNamespaceUri(pos); }
    @Override public String getNamespace(String prefix) { return parser.getNamespace(prefix); }
    @Override public int getDepth() { return parser.getDepth(); }
    @Override public String getPositionDescription() { return parser.getPositionDescription(); }
    @Override public int getLineNumber() { return parser.getLineNumber(); }
    @Override public int getColumnNumber() { return parser.getColumnNumber(); }
    @Override public boolean isWhitespace() throws XmlPullParserException { return parser.isWhitespace(); }
    @Override public String getText() { return parser.getText(); }
    @Override public char[] getTextCharacters(int[] holderForStartAndLength) { return parser.getTextCharacters(holderForStartAndLength); }
    @Override public String getNamespace() { return parser.getNamespace(); }
    @Override public String getName() { return parser.getName(); }
    @Override public String getPrefix() { return parser.getPrefix(); }
    @Override public boolean isEmptyElementTag() throws XmlPullParserException { return parser.isEmptyElementTag(); }
    @Override public int getAttributeCount() { return parser.getAttributeCount(); }
    @Override public String getAttributeNamespace(int index) { return parser.getAttributeNamespace(index); }
    @Override public String getAttributeName(int index) { return parser.getAttributeName(index); }
    @Override public String getAttributePrefix(int index) { return parser.getAttributePrefix(index); }
    @Override public String getAttributeType(int index) { return parser.getAttributeType(index); }
    @Override public boolean isAttributeDefault(int index) { return parser.isAttributeDefault(index); }
    @Override public String getAttributeValue(int index) { return parser.getAttributeValue(index); }
    @Override public String getAttributeValue(String namespace, String name) { return parser.getAttributeValue(namespace, name); }
    @Override public int getEventType() throws XmlPullParserException { return parser.getEventType(); }
    @Override public int next() throws XmlPullParserException, IOException { return parser.next(); }
    @Override public int nextToken() throws XmlPullParserException, IOException { return parser.nextToken(); }
    @Override public void require(int type, String namespace, String name) throws XmlPullParserException, IOException { parser.require(type, namespace, name); }
    @Override public String nextText() throws XmlPullParserException, IOException { return parser.nextText(); }
    @Override public int nextTag() throws XmlPullParserException, IOException { return parser.nextTag(); }
}
