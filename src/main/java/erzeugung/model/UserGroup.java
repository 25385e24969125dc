package erzeugung.model;

import bewertung.functions.IScalarFunction;

import common.localisation.Localisation;

import java.util.LinkedList;

/**
 * A class representing an combination of two
 * RSB classified superstructure levels, the first
 * {@link RSB} object being the source {@link Identifyable}
 * and the second {@link RSB} object
 * being the sink {@link Identifyable}.
 *
 */
public class UserGroup extends AbstractIdentifyable
{

    /**
     * {@link UserGroup} types
     *
     */
    public static enum QZGType
    {
        TYPE_1("1", "qzg1"),
        TYPE_2("2", "qzg2"),
        TYPE_3("3", "qzg3");

        public String name;
        public String code;


        private QZGType(String name, String code) {
        	this.name = name;
        	this.code = code;
        }

        @Override
        public String toString() {
        	return this.name;
        }
        
        
        /**
         * @return the code
         */
        public String getCode() {
    		return this.code;
    	}
        
        
        
    }

    /**
     * Modes for RSB modelling
     *
     */
    public static enum RSB
    {
        ELAS(Localisation.getLocaleGuiTerm("ELASTIC"), "elas"),
        UNELAS(Localisation.getLocaleGuiTerm("UNELASTIC"), "unelas");

        public String name;
        public String code;
        
        private RSB(String name, String code) {
        	this.name = name;
        	this.code = code;
        }
        
        @Override
        public String toString(){
        	return this.name;
        }
        
        /**
         * @return the code
         */
        public String getCode() {
    		return this.code;
    	}
    }

    private RSB sourceRSB;
    private RSB sinkRSB;
    private QZGType type;

    /**
     * Holds one flag per skim matrix by position; incUsedSkimMats and decUsedSkimMats keep it in
     * step when matrices are added or removed.
     */
    private LinkedList<Boolean> usedSkimMats;
    private LinkedList<IScalarFunction> skimFuncs;

    /**
     * Creates a new UserGroup with {@link RSB} mode unelastic for the
     * source id an the sink id.
     *
     * @param source
     * The id for the source {@link Identifyable}
     * @param sink
     * The id for the sink {@link Identifyable}
     */
    public UserGroup(String source, String sink)
    {
        // Defaults are unelastic on both sides and TYPE_1.
        this(source, sink, RSB.UNELAS, RSB.UNELAS, QZGType.TYPE_1);
    }

    /**
     * Creates a new UserGroup with the given {@link RSB} modes for the
     * source id an the sink id.
     *
     * @param source
     * The id for the source {@link Identifyable}
     * @param sink
     * The id for the sink {@link Identifyable}
     * @param sourceRSB
     * The {@link RSB} mode source id
     * @param sinkRSB
     * The {@link RSB} mode for the sink id
     * @param type
     * The {@link QZGType} type for the user group
     */
    public UserGroup(String source, String sink, RSB sourceRSB, RSB sinkRSB, QZGType type)
    {
        // The id holds the source at part 0 and the sink at part 1; equality is decided by this id
        // alone.
        this.id = new Identificator(source, sink);
        this.sourceRSB = sourceRSB;
        this.sinkRSB = sinkRSB;
        this.type = type;

        this.usedSkimMats = new LinkedList<Boolean>();
        this.skimFuncs = new LinkedList<IScalarFunction>();
    }

    /**
     * Adds an entry for a new skim matrix, marked as used by default.
     */
    public void incUsedSkimMats()
    {
        // New skim matrices start out as used.
        this.usedSkimMats.add(true);
    }

    /**
     * When a skim matrix is deleted the corresponding position in this
     * list will be deleted too.
     *
     */
    public void decUsedSkimMats(int i)
    {
        // The entry is removed by index, not by value, so the int overload of remove is called and
        // later entries move down by one.
        this.usedSkimMats.remove(i);
    }

    public Boolean isSkimMatUsed(int i)
    {
        return this.usedSkimMats.get(i);
    }

    public void setSkimMatUsed(boolean set, int i)
    {
        this.usedSkimMats.set(i, set);
    }

    public String getSource()
    {
        return this.id.getPart(0);
    }

    /**
     * This changes the id in place, which changes what equals matches against for any list that
     * holds this group.
     */
    public void setSource(String source)
    {
        this.id.setPart(0, source);
    }

    public String getSink()
    {
        return this.id.getPart(1);
    }

    public void setSink(String sink)
    {
        this.id.setPart(1, sink);
    }

    public RSB getSourceRSB()
    {
        return this.sourceRSB;
    }

    public void setSourceRSB(RSB sourceRSB)
    {
        this.sourceRSB = sourceRSB;
    }

    public RSB getSinkRSB()
    {
        return this.sinkRSB;
    }

    public void setSinkRSB(RSB sinkRSB)
    {
        this.sinkRSB = sinkRSB;
    }

    public QZGType getType()
    {
        return this.type;
    }

    public void setType(QZGType type)
    {
        this.type = type;
    }

    /**
     * Two groups are equal when they have the same class and the same source and sink id, whatever
     * their RSB modes, type or skim data; MemoryModel's indexOf lookups rely on this.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (this.getClass() != obj.getClass())
            return false;
        UserGroup other = (UserGroup) obj;
        if (this.id == null)
        {
            if (other.id != null)
                return false;
        }
        else if (!this.id.equals(other.id))
            return false;
        return true;
    }

    public LinkedList<IScalarFunction> getSkimFuncs()
    {
        return this.skimFuncs;
    }
}
