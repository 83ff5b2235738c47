/*
 * Maps XML into instances of a plain class by reflection, matching element and attribute names
 * case-insensitively against the class's own declared fields and storing their text as Strings.
 * Each getList or getObject call builds a handler whose constructor runs the whole SAX parse, so
 * the results are ready once it returns. An element named like the start tag opens a new instance,
 * which is added to the list when that element closes. Parse and reflection errors are printed,
 * and whatever was gathered is returned.
 */
package com.melsanex.worthtake.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlHelper {
    private static XmlHelper util;

    /**
     * Lazily creates the shared instance; it holds no per-parse state, since each call gets its
     * own handler.
     */
    public static XmlHelper getInstance() {
        if (util == null) {
            util = new XmlHelper();
        }
        return util;
    }

    private XmlHelper() {

    }

    public <T> List<T> getList(Class<T> bean, String xmlStr, String startTag) {
        ByteArrayInputStream is = new ByteArrayInputStream(
                xmlStr.getBytes());
        return getList(bean, is, startTag);
    }

    public <T> T getObject(Class<T> bean, String xmlStr, String tag) {
        ByteArrayInputStream is = new ByteArrayInputStream(
                xmlStr.getBytes());
        return getObject(bean, is, tag);
    }

    /**
     * The list holds one instance per closed startTag element, in document order, and is empty
     * when none closes.
     */
    public <T> List<T> getList(Class<T> bean, InputStream is, String startTag) {
        @SuppressWarnings("unchecked")
        XmlSaxHandler<T> reader = new XmlSaxHandler<T>(bean, is, startTag);
        return reader.getResults();
    }

    /**
     * With several tag elements, the last one opened wins. With none, the result is the instance
     * made before parsing, which is non-null whenever the class can be instantiated.
     */
    public <T> T getObject(Class<T> bean, InputStream is, String tag) {
        XmlSaxHandler<T> reader = new XmlSaxHandler<T>(bean, is, tag);
        return reader.getResult();
    }

    private class XmlSaxHandler<T> extends DefaultHandler {
        private Stack<String> tagStack = new Stack<String>();

        private String startTag;
        private Class<T> beanClass = null;
        private T bean;
        private Field[] beanFields = null;
        private List<T> results = new ArrayList<T>();
        // The text of the innermost open element so far; the parser may hand it over in pieces.
        private StringBuilder text = new StringBuilder();

        @SuppressWarnings("unchecked")
        public XmlSaxHandler(Class<T> beanClass, InputStream is, String startTag) {
            this.startTag = startTag;
            this.beanClass = beanClass;
            this.beanFields = beanClass.getDeclaredFields();
            try {
                // This first instance takes any values found before the first startTag element,
                // and getResult returns it if that tag never appears.
                this.bean = beanClass.newInstance();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // 禁止解析外部实体
            try {
                // If the parser rejects a feature, the exception is printed and parsing goes ahead
                // without it.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SAXParser parser;
            try {
                parser = factory.newSAXParser();
                // Handing the parser a Reader means the bytes are decoded as UTF-8 whatever
                // encoding the XML declaration names.
                InputSource inputSource = new InputSource(new InputStreamReader(is, "UTF-8"));
                parser.parse(inputSource, this);
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            tagStack.push(qName);
            text.setLength(0);
            try {
                if (qName.equalsIgnoreCase(startTag)) {
                    // A fresh instance per start tag keeps the values of consecutive records
                    // apart.
                    bean = beanClass.newInstance();
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            int index;
            String value;
            // Every attribute is compared with every field, matching on its qualified or local
            // name, and its value is then looked up by qualified name.
            for (index = 0; index < attributes.getLength(); index++) {
                for (Field field : beanFields) {
                    String aQName = attributes.getQName(index);
                    String aLocalName = attributes.getLocalName(index);
                    String filedName = field.getName();
                    if (filedName.equalsIgnoreCase(aQName) || filedName.equalsIgnoreCase(aLocalName)) {
                        try {
                            value = attributes.getValue(aQName);
                            field.setAccessible(true);
                            if (bean != null)
                                field.set(bean, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            // Text goes to the field named like the innermost open element, each piece added to the
            // ones before it.
            String tag = tagStack.peek();
            // e.g. for <name>Ab&amp;c</name> the parser may deliver "Ab", "&", "c", so the field
            // is set three times and ends as "Ab&c".
            text.append(ch, start, length);
            for (Field field : beanFields) {
                if (tag.equalsIgnoreCase(field.getName())) {
                    String value = text.toString();
                    try {
                        field.setAccessible(true);
                        if (bean != null)
                            field.set(bean, value);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {

            // peek still gives the closing element's name here because the pop comes after this
            // check.
            if (tagStack.peek().equalsIgnoreCase(startTag) && bean != null) {
                results.add(bean);
            }
            tagStack.pop();
        }

        public List<T> getResults() {
            return results;
        }

        public T getResult() {
            return bean;
        }
    }
}
