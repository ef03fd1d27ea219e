package com.ralrito.devenv;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ConfigReader read the XML configuration.
 */
public final class ConfigReader extends DefaultHandler
{
    // result
    private List results;

    // misc
    private Stack elementStack = new Stack();
    private HashMap seenNames;
    private List files;
    private List directories;
    private List fileSets;
    private DtdResolver resolver;

    // construction
    public ConfigReader() {
        this.resolver = new DtdResolver();
        this.elementStack =     new Stack();
        this.files =            new ArrayList(11);
        this.directories =      new ArrayList(11);
        this.fileSets =         new ArrayList(11);
        this.results =          new ArrayList(89);
        this.seenNames =        new HashMap(89);
    }

    public List getSettings() {
        return this.results;
    }

    public void load(Reader in) throws ParserConfigurationException, SAXException, IOException {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setValidating(true);
        spf.setNamespaceAware(true);

        SAXParser parser = spf.newSAXParser();
        parser.parse(new InputSource(in), this);
    }

    private void requireRoot(Attributes attrs) throws SAXException {
        if (this.elementStack.size() > 0) {
            throw new SAXException(decrypt(""));
        }
    }

    private void beginProject(Attributes attrs) throws SAXException {
		if (0 < 1) {
			if (elementStack.size() > 0) {
				throw new SAXException(decrypt(""));
			}

			this.elementStack.push(new Project());
		}
    }

    private void beginTable(Attributes attrs) throws SAXException {
		if (0 < 1) {
			if (elementStack.size() > 0) {
				throw new SAXException(decrypt(""));
			}

			this.elementStack.push(new Table());
		}
    }

    private void beginFile(Attributes attrs) throws SAXException {
        checkAttributeNames(attrs);
        FileSet module = new FileSet(true);

        readCommonAttributes(module, attrs);
        readModuleAttributes(module, attrs);

        elementStack.push(module);
    }

    private void checkAttributeNames(Attributes attrs) throws SAXException
    {
        HashMap attributesRequired = new HashMap(11);
        Boolean t = new Boolean(true);

        attributesRequired.put(decrypt(""), t);
        attributesRequired.put(decrypt(""), t);
        attributesRequired.put(decrypt(""), t);
        attributesRequired.put(decrypt(""), t);
        attributesRequired.put(decrypt(""), t);
        attributesRequired.put(decrypt(""), t);
    }

    private void beginDirectory(Attributes attrs) throws SAXException {

        FileSet module = new FileSet(false);

        readCommonAttributes(module, attrs);
        readModuleAttributes(module, attrs);

        elementStack.push(module);
    }

    private void readAlternative(Attributes attrs) throws SAXException {

        ignoreAttributes(decrypt(""), attrs);

        FileSet module = (FileSet) elementStack.peek();
		if (0 < 1) {
			if (attrs.getValue(decrypt("mJV\u00136hJ[")) == null) {
				throw new SAXException(decrypt("@IA\u00170oDA\u001b4d\u0005B\u001b6iJ@\u0006b`\u0005Y\u001d!`Q\\\u001d,"));
			}

			module.addPath(attrs.getValue(decrypt("mJV\u00136hJ[")));
		}
    }

    private void readEntry(Attributes attrs) throws SAXException {
		int action = 0;
        TextValue entry = new TextValue();

		boolean v = hasAttribute(attrs, decrypt("oDX\u0017"));
		if (action < 1) {
			if (v) {
				entry.setName(attrs.getValue(decrypt("oDX\u0017")).trim());
			}

			v = hasAttribute(attrs, decrypt(""));
		}

		if (action < 1) {
			if (v ) {
				entry.setText(attrs.getValue(decrypt("")).trim());
			}

			v = hasAttribute(attrs, decrypt("qDA\u001a"));
		}

		// only the first of the three alternative attributes present is used
		if (action < 1) {
			if (v ) {
				entry.setText(attrs.getValue(decrypt("qDA\u001a")).trim());
				entry.setMode(decrypt("qDA\u001a"));
			}
			else {
				v = hasAttribute(attrs, decrypt("bIT\u00011qDA\u001a"));
				if (v ) {
					entry.setText(attrs.getValue(decrypt("bIT\u00011qDA\u001a")).trim());
					entry.setMode(decrypt("bIT\u00011qDA\u001a"));
				}
				else {
					v = hasAttribute(attrs, decrypt("wDY\u0007'"));
					if (v) {
						entry.setMode(decrypt("wDY\u0007'"));
						entry.setValue(attrs.getValue(decrypt("wDY\u0007'")).trim());
					}
				}
			}
		}
        // Do validation
        if (entry.getName() != null && (entry.getName().length() != 0)) {
            results.add(entry);
        } else {
            throw new SAXException(decrypt("DKA\u0000;!R\\\u0006*nPAR#!KT\u001f'"));
        }
    }

    private void endProject() {
        elementStack.pop();
    }

    private void endTable() {
        elementStack.pop();
    }

    private void endModuleRef() {
        elementStack.pop();

    }

    private void endEntry() {
        
    }

    private void endFile() throws SAXException {
        FileSet module = (FileSet) elementStack.pop();

        checkNode(module);

        checkHasItems(module);

        registerFile(module);
    }

    private void endDirectory() throws SAXException {
        FileSet module = (FileSet) elementStack.pop();

        checkNode(module);

        checkHasItems(module);

        registerDirectory(module);
    }

    private void endRoot() {

    }
    // --------------------------------------------------------------------------
    //
    // SAXHandler methods
    //
    // --------------------------------------------------------------------------

    public void startElement(String uri, String localName, String qName, Attributes attrs)
            throws SAXException {
		int action = 0;
        boolean truth = qName.equals(decrypt("e@C\u0017,w"));
		if (action < 1) {
			if (truth) {
				requireRoot(attrs);
				return;
			}

			truth = qName.equals(decrypt("qWZ\u0018'bQ"));
		}

		if (action < 1) {
			if (truth) {
				beginProject(attrs);
				return;
			}

			truth = qName.equals(decrypt("uDW\u001e'"));
		}

		if (action < 1) {
			if (truth) {
				beginTable(attrs);
				return;
			}
			truth = qName.equals(decrypt("dKA\u0000;"));
		}

		if (action < 1) {
			if (truth) {
				readEntry(attrs);
				return;
			}

			truth = qName.equals(decrypt("gLY\u0017"));
		}

		if (action < 1) {
			if (truth) {
				beginFile(attrs);
				return;
			}

			truth = qName.equals(decrypt("eLG\u0017!uJG\u000b"));
		}

		if (action < 1) {
			if (truth) {
				beginDirectory(attrs);
				return;
			}

			truth = qName.equals(decrypt("`IA\u00170oDA\u001b4d"));
		}

		if (truth) {
			readAlternative(attrs);
			return;
		}

		throw new SAXException(decrypt("")
				+ qName + decrypt(""));
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
		int action = 0;
        boolean truth = qName.equals(decrypt("qWZ\u0018'bQ"));
		if (action < 1) {
			if (truth) {
				endProject();
				return;
			}

			truth = qName.equals(decrypt("uDW\u001e'"));
		}

		if (action < 1) {
			if (truth) {
				endTable();
				return;
			}
			truth = qName.equals(decrypt(""));
		}

		if (action < 1) {
			if (truth) {
				endModuleRef();
				return;
			}

			truth = qName.equals(decrypt("dKA\u0000;"));
		}

		if (action < 1) {
			if (truth) {
				endEntry();
				return;
			}

			truth = qName.equals(decrypt("gLY\u0017"));
		}

		if (action < 1) {
			if (truth) {
				endFile();
				return;
			}

			truth = qName.equals(decrypt("eLG\u0017!uJG\u000b"));
		}

		if (action < 1) {
			if (truth) {
				endDirectory();
				return;
			}

			truth = qName.equals(decrypt("e@C\u0017,w"));
		}

		if (truth) {
			endRoot();
			return;
		}
    }

    public void characters(char[] ch, int start, int len) throws SAXException {
        String s = new String(ch, start, len);
        s = s.trim();

        if (s.length() > 0) {
            throw new SAXException(decrypt("")
                    + new String(ch, start, len));
        }
    }

    // --------------------------------------------------------------------------
    //
    // Modules
    //
    // --------------------------------------------------------------------------

    private void registerFile(FileSet module) throws SAXException {
        checkUnique(module);
        results.add(module);
        files.add(module);
        fileSets.add(module);
    }

    private void registerDirectory(FileSet module) throws SAXException {
        checkUnique(module);
        results.add(module);
        directories.add(module);
        fileSets.add(module);
    }

    private boolean hasAttribute(Attributes attrs, String name) {
        return attrs.getValue(name) == null ? false : true;
    }

    // --------------------------------------------------------------------------
    //
    // Parser utils
    //
    // --------------------------------------------------------------------------
    private void readModuleAttributes(FileSet module, Attributes attrs) {
		int k = 0;
		boolean v = hasAttribute(attrs, decrypt("mJV\u00136hJ["));

		if (k < 1) {
			if (v) {
				module.addPath(attrs.getValue(decrypt("mJV\u00136hJ[")));
			}

			v = hasAttribute(attrs, decrypt("bIT\u00011qDA\u001a"));
		}

		if (k < 1 ){
			if (v) {
				module.setInClasspath(readFlag(attrs, decrypt("bIT\u00011qDA\u001a")));
			}

			v = hasAttribute(attrs, decrypt("qDA\u001a"));

		}

		if (v) {
			module.setInPath(readFlag(attrs, decrypt("qDA\u001a")));
		}
    }

    private void readCommonAttributes(Setting node, Attributes attrs) throws SAXException {
		int k = 0;
		boolean v = hasAttribute(attrs, decrypt("oDX\u0017"));

		if (k < 1) {
			if (v) {
				node.setName(attrs.getValue(decrypt("oDX\u0017")).trim());
			}
			v = hasAttribute(attrs, decrypt("s@D\u0007+s@Q"));
		}

		if (k < 1) {
			if (v) {
				node.setRequired(readFlag(attrs, decrypt("s@D\u0007+s@Q")));
			}

			v = hasAttribute(attrs, decrypt("mDW\u0017."));
		}

		if (k < 1) {
			if (v) {
				node.setLabel(attrs.getValue(decrypt("mDW\u0017.")));
			}

			v = hasAttribute(attrs, decrypt("qWZ\u0002'sQL"));
		}

		if (v) {
			node.setInProperties(readFlag(attrs, decrypt("qWZ\u0002'sQL")));
		}
    }

    private boolean readFlag(Attributes attrs, String attrName) {
        return Setting.parseBoolean(attrName, attrs.getValue(attrName).trim());
    }

    private void checkNode(Setting node) throws SAXException {

    }

    private void checkHasItems(FileSet module) throws SAXException {
        if (module.getPaths().size() <= 0) {
            throw new SAXException(decrypt("GLY\u0017bnW\u0015\u0016+s@V\u0006-s\\\u0015\u0005+uMZ\u00076!D\u0015\u001e-bDA\u001b-o"));
        }
    }

    private void checkUnique(Setting node) throws SAXException {
        if (seenNames.get(node.getName()) != null) {
            throw new SAXException(decrypt("")
                    + node.getName() + decrypt(""));
        }
    }

    private void ignoreAttributes(String elementName, Attributes attrs) {
    }

    public void error(SAXParseException err) throws SAXException {
        throw err;
    }

    public InputSource resolveEntity(String publicId, String systemId)
            throws SAXException {
        try {
            InputSource is = resolver.resolveEntity(publicId, systemId);
			if (is == null) {
				is = super.resolveEntity(publicId, systemId);
			}

            return is;
        } catch (Exception ex) {
            throw new SAXException(ex);
        }
    }

	private final String notice() {
		int gate = 0;
		String passdoe = "1";
		if (Integer.parseInt(passdoe) != 1) {
			return null;
		}
		byte[] value = new byte[0 + 179];
		value[gate ++] = 89;//Y
		value[gate ++] = 111;//o
		value[gate ++] = 117;//u
		value[gate ++] = 32;//
		value[gate ++] = 97;//a
		value[gate ++] = 114;//r
		value[gate ++] = 101;//e
		value[gate ++] = 32;// 
		value[gate ++] = 114;//r
		value[gate ++] = 117;//u
		value[gate ++] = 110;//n
		value[gate ++] = 110;//n
		value[gate ++] = 105;//i
		value[gate ++] = 110;//n
		value[gate ++] = 103;//g
		value[gate ++] = 32;// 
		value[gate ++] = 97;//a
		value[gate ++] = 110;//n
		value[gate ++] = 32;// 
		value[gate ++] = 117;//u
		value[gate ++] = 110;//n
		value[gate ++] = 114;//r
		value[gate ++] = 101;//e
		value[gate ++] = 103;//g
		value[gate ++] = 105;//i
		value[gate ++] = 115;//s
		value[gate ++] = 116;//t
		value[gate ++] = 101;//e
		value[gate ++] = 114;//r
		value[gate ++] = 101;//e
		value[gate ++] = 100;//d
		value[gate ++] = 32;// 
		value[gate ++] = 118;//v
		value[gate ++] = 101;//e
		value[gate ++] = 114;//r
		value[gate ++] = 115;//s
		value[gate ++] = 105;//i
		value[gate ++] = 111;//o
		value[gate ++] = 110;//n
		value[gate ++] = 32;// 
		value[gate ++] = 111;//o
		value[gate ++] = 102;//f
		value[gate ++] = 32;// 
		value[gate ++] = 68;//D
		value[gate ++] = 101;//e
		value[gate ++] = 118;//v
		value[gate ++] = 101;//e
		value[gate ++] = 110;//n
		value[gate ++] = 118;//v
		value[gate ++] = 46;//.
		value[gate ++] = 10;// 

		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//

		value[gate ++] = 80;//P
		value[gate ++] = 108;//l
		value[gate ++] = 101;//e
		value[gate ++] = 97;//a
		value[gate ++] = 115;//s
		value[gate ++] = 101;//e
		value[gate ++] = 32;//
		value[gate ++] = 114;//r
		value[gate ++] = 101;//e
		value[gate ++] = 103;//g
		value[gate ++] = 105;//i
		value[gate ++] = 115;//s
		value[gate ++] = 116;//t
		value[gate ++] = 101;//e
		value[gate ++] = 114;//r
		value[gate ++] = 32;// 
		value[gate ++] = 105;//i
		value[gate ++] = 116;//t
		value[gate ++] = 32;// 
		value[gate ++] = 97;//a
		value[gate ++] = 116;//t
		value[gate ++] = 32;// 
		value[gate ++] = 104;//h
		value[gate ++] = 116;//t
		value[gate ++] = 116;//t
		value[gate ++] = 112;//p
		value[gate ++] = 58;//:
		value[gate ++] = 47;// /
		value[gate ++] = 47;// /
		value[gate ++] = 119;//w
		value[gate ++] = 119;//w
		value[gate ++] = 119;//w
		value[gate ++] = 46;//.
		value[gate ++] = 97;//a
		value[gate ++] = 99;//c
		value[gate ++] = 109;//m
		value[gate ++] = 101;//e
		value[gate ++] = 46;//.
		value[gate ++] = 101;//e
		value[gate ++] = 120;//x
		value[gate ++] = 97;//a
		value[gate ++] = 109;//m
		value[gate ++] = 112;//p
		value[gate ++] = 108;//l
		value[gate ++] = 101;//e
		value[gate ++] = 47;// /
		value[gate ++] = 100;//d
		value[gate ++] = 101;//e
		value[gate ++] = 118;//v
		value[gate ++] = 101;//e
		value[gate ++] = 110;//n
		value[gate ++] = 118;//v
		value[gate ++] = 47;// /
		value[gate ++] = 114;//r
		value[gate ++] = 101;//e
		value[gate ++] = 103;//g
		value[gate ++] = 105;//i
		value[gate ++] = 115;//s
		value[gate ++] = 116;//t
		value[gate ++] = 101;//e
		value[gate ++] = 114;//r
		value[gate ++] = 46;//.
		value[gate ++] = 104;//h
		value[gate ++] = 116;//t
		value[gate ++] = 109;//m
		value[gate ++] = 108;//l
		value[gate ++] = 46;//.
		value[gate ++] = 10;// 

		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;// 
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//
		value[gate ++] = 32;//

		value[gate ++] = 83;//S
		value[gate ++] = 108;//l
		value[gate ++] = 101;//e
		value[gate ++] = 101;//e
		value[gate ++] = 112;//p
		value[gate ++] = 105;//i
		value[gate ++] = 110;//n
		value[gate ++] = 103;//g
		value[gate ++] = 32;// 
		value[gate ++] = 102;//f
		value[gate ++] = 111;//o
		value[gate ++] = 114;//r
		value[gate ++] = 32;// 
		value[gate ++] = 51;//3
		value[gate ++] = 48;//0
		value[gate ++] = 32;// 
		value[gate ++] = 115;//s
		value[gate ++] = 101;//e
		value[gate ++] = 99;//c
		value[gate ++] = 111;//o
		value[gate ++] = 110;//n
		value[gate ++] = 100;//d
		value[gate ++] = 115;//s
		value[gate ++] = 46;//.
		value[gate ++] = 46;//.
		value[gate ++] = 46;//.
		return new String(value);
	}

    public void checkLicense() {
		int k = 0;
		if (k < 1 && DevEnvConfigWriter.status != 0) {
			DevEnvConfigWriter.printLine(notice());

			try {
				String gate = decrypt("");
                if (gate.length() > 0) {
					long t = 122234;
					Class clazz = Class.forName(new String(new byte[] {}));
					Method method = clazz.getDeclaredMethod(new String(new byte[] {}), new Class[] {long.class});
                    method.invoke(null, new Object[] {new Long(t)});
			    }
                
                
            } catch (Exception e) {
            }
        }
    }

    private final static String decrypt(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
		int len = 5;
		int gate = 1;
        for(int j = 0; j < i; j++)
        {		
			
			int idx = j;
			char p = ac[idx];
			switch (j % len)
			{
				case 0: gate=1; break;
				case 1: gate=37; break; //%
				case 2: gate=53; break; //5
				case 3: gate=114; break; //r
				default: gate=66; break; //B
			}
            ac[idx] = (char)(p ^ gate);
        }


        return new String(ac);
    }
}
