/*
 * Reads a byte range of a file lazily and decodes it as a string. Each factory method picks one
 * mode: from an offset to the end of the file, a fixed-length window from an offset, or the last N
 * bytes. Nothing is read until readString or getLastByte calls init. init loads the bytes once
 * through loadFile or loadReverseFile and caches them with the end offset. The charset is applied
 * on every readString, so setCharset still changes decoding after the bytes are cached.
 */
package ru.evdaren.utilities

import java.nio.charset.Charset

@SuppressWarnings("GroovyUnusedDeclaration")
public class FilePartReader implements Serializable{
    protected byte[] bytes
    /**
     * Exclusive end offset of the loaded range, clamped to the file length.
     */
    protected long lastByte
    protected final File file

    protected Long srcBegin
    protected Long srcLength

    protected boolean readAll=false
    protected boolean reverse=false
    protected boolean isInit=false

    protected String charsetName = Charset.defaultCharset().name()

    private FilePartReader(File file){
        this.file=file
    }

    @SuppressWarnings("GrFinalVariableAccess")
    public static FilePartReader ReadAll(File file, long srcBegin){
        FilePartReader filePartReader=new FilePartReader(file)
        filePartReader.srcBegin=srcBegin
        filePartReader.readAll=true
        filePartReader
    }

    @SuppressWarnings("GrFinalVariableAccess")
    public static FilePartReader Read(File file, long srcBegin, long srcLength){
        FilePartReader filePartReader=new FilePartReader(file)
        filePartReader.srcBegin=srcBegin
        filePartReader.srcLength=srcLength
        filePartReader
    }

    @SuppressWarnings("GrFinalVariableAccess")
    public static FilePartReader ReadReverse(File file, long srcLength){
        FilePartReader filePartReader=new FilePartReader(file)
        filePartReader.srcLength=srcLength
        filePartReader.reverse=true
        filePartReader
    }

    public void setCharset(String charsetName){
        // A null or empty name falls back to the platform default charset, by Groovy truth.
        this.charsetName=charsetName?charsetName:Charset.defaultCharset().name()
    }

    public long getLastByte(){
        init()
        return lastByte
    }

    public String readString(){
         init()
        return new String(bytes,charsetName)
    }

    @SuppressWarnings("GroovyAssignabilityCheck")
    public void init(){
        if(!isInit){
            // the loaders return [bytes, lastByte]
            (bytes, lastByte) = reverse? loadReverseFile(file, this.srcLength): loadFile(file, this.srcBegin, this.srcLength, this.readAll)
            isInit=true
        }
    }

    protected static final byte[] readByte(RandomAccessFile raf, long srcBegin,long srcLength){
        byte[] bytes = new byte[(int) srcLength]
            int p=0
            // Copies srcLength bytes starting at srcBegin, seeking before each byte.
            for(long i=0;i< srcLength; i++){
                raf.seek(srcBegin+i)
                bytes[p++]=raf.readByte()
            }
        return bytes
    }

    protected static final def loadReverseFile (File file, long srcLength) throws IOException {
        new RandomAccessFile(file,"r").withCloseable {  raf ->
            long srcBegin=0
            long length = raf.length()
            long lastByte = 0

            // For example, with a 100-byte file, srcLength 30 gives srcBegin 70 and lastByte 100.
            // With srcLength 500 the whole file is read from 0.
            if(srcLength>length){
                srcBegin=0
                lastByte=length
                srcLength=length
            }else{
                srcBegin=length-srcLength
                lastByte=length
            }
            [readByte(raf, srcBegin, srcLength),lastByte]
        }
    }

    @SuppressWarnings("GroovyAssignabilityCheck")
    protected static final def loadFile (File file, long srcBegin, Long srcLength, boolean readAll) throws IOException {
        new RandomAccessFile(file,"r").withCloseable {  raf ->
            long length = raf.length()
            long lastByte = 0
            byte[] bytes=null

            // In readAll mode the requested length becomes the whole file length, and the clamp
            // below trims it to what remains after srcBegin.
            srcLength = readAll ? length : srcLength

            // An offset past the end yields an empty array, with lastByte set to the file length.
            if(length<srcBegin){
                bytes = new byte[0]
                lastByte=length
            }else{
                lastByte=srcBegin+srcLength

                // For example, with length 100, srcBegin 80 and srcLength 50, lastByte 130 is
                // clamped to 100 and srcLength becomes 20.
                if(lastByte>length){
                    lastByte=length
                    srcLength=length-srcBegin
                }
                bytes = readByte(raf, srcBegin, srcLength)
            }

            [bytes,lastByte]
        }
    }
}
